/*
 * A WebView preset for showing a local placeholder page. It fixes its scroll, zoom and storage
 * settings at construction, and loadSkeleton loads the skeleton body page from the app assets
 * host.
 */
package ru.telvolin.push.unc.presentation.ui.skeleton

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.Keep
import ru.telvolin.push.utils.extensions.defineNightModeSupport

@Suppress("MatchingDeclarationName")
@Keep
@SuppressLint("SetJavaScriptEnabled")
internal class SkeletonBodyWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        overScrollMode = OVER_SCROLL_NEVER
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        isFocusableInTouchMode = true
        // File and content access stay off, while JavaScript and DOM storage are on. Zoom support
        // is off, so the page cannot be zoomed even though the built-in controls flag is set.
        settings.also { settings ->
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            settings.defaultTextEncodingName = UTF_8
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.setSupportZoom(false)
            settings.defineNightModeSupport(context)
        }
    }

    fun loadSkeleton() {
        loadUrl(URL_SKELETON)
    }

    companion object {
        /**
         * This host is served by an asset loader only through a web view client; SkeletonContainer
         * installs one built with buildAssetLoader.
         */
        private const val URL_SKELETON = "https://appassets.androidplatform.net/assets/skeleton_body.html"
        private const val UTF_8 = "utf-8"
    }
}
