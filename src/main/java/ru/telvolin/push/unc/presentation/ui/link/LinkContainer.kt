/*
 * A layout that wires its inflated toolbar, web view, progress bar and error view together and
 * switches which one is on top by calling bringToFront in a set order. onFinishInflate must run
 * before any public method, because it assigns the lateinit views and then configures the web
 * view. The client and the state listener are passed in after inflation: the listener goes to both
 * the web view and the error view, and the client is also kept here so needClearHistory can reach
 * it.
 */
package ru.telvolin.push.unc.presentation.ui.link

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.unc.presentation.ui.UncErrorView
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.extensions.aboutBlank
import ru.telvolin.push.utils.extensions.defineNightModeSupport
import ru.telvolin.push.utils.extensions.hide
import ru.telvolin.push.utils.extensions.modifyUserAgent
import ru.telvolin.push.utils.extensions.show

@Keep
class LinkContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Stays null until setupWebViewClient runs, so needClearHistory does nothing before then.
     */
    private var webViewClient: LinkWebViewClient? = null

    /**
     * Assigned only in onFinishInflate, so calling any public method earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolBar: FrameLayout
    private lateinit var webView: LinkWebView
    private lateinit var progressBar: ProgressBar
    private lateinit var uncErrorView: UncErrorView

    companion object {
        private const val TAG = "LinkContainer"
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(context: Context) {
        webView.setLayerType(LAYER_TYPE_HARDWARE, null)
        webView.overScrollMode = WebView.OVER_SCROLL_NEVER
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        // Swallows all JS console output
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(message: ConsoleMessage): Boolean = true
        }
        webView.isFocusableInTouchMode = true
        val settings = webView.settings
        // File and content access are both off, so pages cannot read the device file system or
        // content providers.
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.defaultTextEncodingName = "utf-8"
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Together with useWideViewPort, the page is laid out at its viewport width and zoomed out
        // to fit the view.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Zoom support is switched off after the built-in zoom settings, so zoom gestures have no
        // effect.
        settings.setSupportZoom(false)
        settings.modifyUserAgent()
        settings.defineNightModeSupport(context)
    }

    /**
     * Hide webView loading progress
     */
    fun hideProgress() {
        progressBar.hide()
    }

    /**
     * Load empty page.
     */
    fun loadBlank() {
        webView.aboutBlank()
    }

    /**
     * @param uri Uri to link
     */
    fun loadUrl(uri: String) {
        webView.loadUrl(uri)
    }

    /**
     * Asks the webview client to clear the history.
     */
    fun needClearHistory() {
        webViewClient?.needClearHistory()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each id must exist in the inflated layout, or the assignment to the non-null lateinit
        // field fails at once.
        toolBar = findViewById(R.id.link_toolbar)
        webView = findViewById(R.id.link_web_view)
        progressBar = findViewById(R.id.progress_bar)
        uncErrorView = findViewById(R.id.skeleton_error_view)

        val buttonUp: ImageButton = findViewById(R.id.button_up)
        buttonUp.setOnClickListener {
            // Goes back in history if possible; otherwise runs the lambda first and then blanks
            // the page and notifies the listener.
            webView.onBackPressed { CloseLinkContainerAction(this) }
        }

        // Must come after the views are found, since it reads webView.
        setupWebView(context)
    }

    /**
     * Sets the client of the webView.
     *
     * @param webViewClient
     */
    fun setupWebViewClient(webViewClient: LinkWebViewClient) {
        // The client is set on the web view and also kept here for needClearHistory.
        this.webView.webViewClient = webViewClient
        this.webViewClient = webViewClient
    }

    /**
     * Fire all state change events through this listener.
     *
     * @param webViewStateListener
     */
    fun setupWebViewStateListener(webViewStateListener: WebViewStateListener) {
        webView.webViewStateListener = webViewStateListener
        // Back events from the web view and actions from the error view both reach the same
        // listener.
        uncErrorView.webViewStateListener = webViewStateListener
    }

    /**
     * @param error error on webView
     */
    fun showError(error: BrowserState.Error) {
        uncErrorView.showError(error)
        // The error view is raised above the web view, then the toolbar above it, so the up button
        // stays usable over the error.
        uncErrorView.bringToFront()
        toolBar.bringToFront()
    }

    /**
     * Show webView loading progress
     */
    fun showProgress() {
        progressBar.show()
        // bringToFront puts the progress bar above every sibling, including the toolbar.
        progressBar.bringToFront()
    }

    /**
     * Show webView content
     */
    fun showWebView() {
        // The web view goes over the error view and progress bar, and the toolbar then goes over
        // the web view; focus lets the back key reach LinkWebView.onKeyDown.
        webView.bringToFront()
        toolBar.bringToFront()
        webView.requestFocus()
    }

    /**
     * Stop loading
     */
    fun stopLoading() {
        webView.stopLoading()
    }
}
