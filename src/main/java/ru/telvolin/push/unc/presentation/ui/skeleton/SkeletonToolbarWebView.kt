/*
 * A WebView that shows a toolbar page from app assets and serves as its own JavaScript bridge. The
 * page calls NavBridge.onBackPressed, which is relayed on the UI thread to onNavigationUpListener.
 * While attached, the view observes the view model's toolbarState and pushes the name and image
 * into the page through setName and setImage script calls. On detach it asks the page to restore
 * its defaults. viewModel is assigned by SdkInjector during construction and must be set before
 * the view is attached.
 */
package ru.telvolin.push.unc.presentation.ui.skeleton

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.lifecycle.findViewTreeLifecycleOwner
import org.json.JSONObject
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.presentation.UncViewModel
import ru.telvolin.push.unc.presentation.js.NavBridge
import ru.telvolin.push.utils.extensions.defineNightModeSupport
import ru.telvolin.push.utils.runOnUiThread

@SuppressLint("SetJavaScriptEnabled")
@Keep
class SkeletonToolbarWebView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attributeSet, defStyleAttr), NavBridge {

    companion object {
        private const val TAG = "SkeletonToolbarWebView"
        /**
         * This host is the one WebViewAssetLoader serves by default, so the page resolves only
         * when the WebView's client routes requests through such a loader.
         */
        private const val URL_SKELETON = "https://appassets.androidplatform.net/assets/skeleton_toolbar.html"
        private const val UTF_8 = "utf-8"
    }

    lateinit var viewModel: UncViewModel

    var onNavigationUpListener: Unc.OnNavigationUpListener? = null

    init {
        // Runs first so viewModel is assigned before onAttachedToWindow reads it.
        SdkInjector.inject(this)

        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        overScrollMode = WebView.OVER_SCROLL_NEVER
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        isFocusableInTouchMode = true

        // "NavBridge" is the global object name the page's script uses; only methods marked
        // @JavascriptInterface are callable from it.
        addJavascriptInterface(this, "NavBridge")
        with(settings) {
            allowFileAccess = false
            allowContentAccess = false

            defaultTextEncodingName = UTF_8
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(false)

            defineNightModeSupport(context)
        }
    }

    @JavascriptInterface
    override fun onBackPressed() {
        // JavaScript interface calls arrive on a WebView background thread, so the listener is
        // invoked on the UI thread instead.
        runOnUiThread {
            onNavigationUpListener?.onNavigationUp()
        }
    }


    private fun updateName(name: String) {
        // JSONObject.quote turns the value into a JavaScript string literal with quotes and
        // backslashes escaped, so a name such as a"b is passed as "a\"b" and cannot end the call
        // early.
        evaluateJavascript("javascript:setName(${JSONObject.quote(name)});", null)
    }

    private fun updateImage(uri: String) {
        evaluateJavascript("javascript:setImage(${JSONObject.quote(uri)});", null)
    }

    private fun reset() {
        evaluateJavascript("javascript:setDefaults();", null)
    }

    fun loadSkeleton() {
        loadUrl(URL_SKELETON)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // With no lifecycle owner in the view tree nothing is observed, and the toolbar keeps the
        // page defaults.
        this@SkeletonToolbarWebView.findViewTreeLifecycleOwner()?.let {
            viewModel.toolbarState.observe(it) { toolbar ->
                if (toolbar.inNotEmpty) {
                    updateName(toolbar.description)

                    // A null imageUri leaves whatever image the page already shows.
                    toolbar.imageUri?.let { imageUri ->
                        updateImage(imageUri)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Clears the page's name and image so a later attach does not briefly show stale toolbar
        // data.
        reset()
    }

}
