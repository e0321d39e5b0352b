/*
 * Shows a WebView's full-screen custom view in its own application panel window, added through the
 * WindowManager rather than inside the view hierarchy, and logs page console output.
 * onShowCustomView wraps the page's view in a padded black FrameLayout, stores it with the
 * callback and adds it as a window. onHideCustomView removes that window, notifies the callback
 * and clears both. The WindowManager and the window parameters are created lazily, on first use,
 * from the WebView's context.
 */
package ru.telvolin.push.unc.presentation.ui.main.chrome

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.view.WindowInsetsCompat
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.utils.Logging

@Suppress("MatchingDeclarationName")
@Keep
internal class ProdWebChromeClient(private val webView: WebView) : WebChromeClient() {

    private var customViewCallback: CustomViewCallback? = null
    private var customViewContainer: View? = null

    private val windowManager: WindowManager by lazy { webView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    /**
     * Describes a full-screen translucent panel window that takes no key focus and is laid out
     * over the whole screen. It also lets the lock screen activate while the window is shown.
     */
    private val layoutParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams().apply {
            width = MATCH_PARENT
            height = MATCH_PARENT
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            format = PixelFormat.TRANSLUCENT
            windowAnimations = -1
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        }
    }

    private fun createRootView(context: Context): FrameLayout = FrameLayout(context)

    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        Logging.d("$TAG.console line:${message.lineNumber()} '${message.message()}'")
        return true
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        Logging.d("$TAG.onHideCustomView")

        // Acts only when a window was added; otherwise the stored callback is left untouched.
        customViewContainer?.let {
            windowManager.removeView(it)

            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
            customViewContainer = null
        }
    }

    @Suppress("MagicNumber")
    override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
        Logging.d("$TAG.onShowCustomView")

        val context = view.context
        // Insets are read from the WebView's root view: a 24 px status bar and a 48 px navigation
        // bar give top padding 24 and bottom padding 48.
        val (safeAreaTop, safeAreaBottom) = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> webView.rootView.rootWindowInsets.let {
                it.getInsets(WindowInsetsCompat.Type.statusBars()).top to
                it.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            else -> webView.rootView.rootWindowInsets.let {
                it.systemWindowInsetTop to
                it.systemWindowInsetBottom
            }
        }

        createRootView(context)
            .also { layout ->
                layout.addView(
                    view,
                    FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                )
                layout.setBackgroundResource(R.drawable.shape_black_rect)
                layout.setPadding(0, safeAreaTop, 0, safeAreaBottom)
            }.also {
                // Both fields are set before addView, so onHideCustomView can find the window once
                // it is shown.
                customViewContainer = it
                customViewCallback = callback
                windowManager.addView(it, layoutParams)
            }
    }

    companion object {
        private const val TAG = "SmartWebChromeClient"
    }
}
