/*
 * Wraps the notification centre's UncWebView in a FrameLayout that starts fully transparent, with
 * an optional close button over its top end corner. The web view is configured once at
 * construction: JavaScript and DOM storage on, file and content access off, and a bridge object
 * registered under JsBridge.NAME. The page calls that bridge off the main thread, and each call
 * that touches a listener is posted to the main thread first. Listeners and clients are set later
 * through setters, so bridge calls that arrive earlier fall through the null-safe calls and do
 * nothing.
 */
package ru.telvolin.push.unc.presentation.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.Keep
import java.lang.ref.WeakReference
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.domain.repository.UncErrorCount
import ru.telvolin.push.unc.presentation.js.JsBridge
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.presentation.ui.main.chrome.DevWebChromeClient
import ru.telvolin.push.unc.presentation.ui.main.chrome.ProdWebChromeClient
import ru.telvolin.push.utils.extensions.aboutBlank
import ru.telvolin.push.utils.extensions.defineNightModeSupport
import ru.telvolin.push.utils.extensions.modifyUserAgent
import ru.telvolin.push.utils.runOnUiThread

/**
 * Holds the notification centre's web view, its exit button and the page's script bridge.
 */
@Keep
class UncContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val webView = UncWebView(context)
    private var exitButton: View? = null
    private var stateListener: WebViewStateListener? = null
    private var navigationUpListener: Unc.OnNavigationUpListener? = null
    /**
     * Gates refresh() from the page; starts permitted and is toggled by permitReload and
     * prohibitReload.
     */
    private var isReloadPermitted = true

    private val bridge = object : JsBridge {
        override val accessToken: String? get() = null
        override val idToken: String? get() = null
        // Null when PushSdk has no client.
        override val appName: String? get() = PushSdk.client?.appName

        override fun onRedirectToMtsService(url: String?) {
            // A null url is ignored; otherwise the listener hears of it on the main thread.
            url?.let { runOnUiThread { stateListener?.onRedirectTo(webView, it) } }
        }

        @Suppress("DEPRECATION")
        override fun onAuth(isAuthenticated: Boolean) {
            // One page call maps to two listener events: true reports onAuth, false reports
            // onAuthExpired.
            runOnUiThread { if (isAuthenticated) stateListener?.onAuth(webView) else stateListener?.onAuthExpired(webView) }
        }

        override fun didFinish() {
            // webView.url is read inside the posted block because WebView getters must run on the
            // main thread.
            runOnUiThread { stateListener?.onDidFinish(webView, webView.url) }
        }

        override fun onBackPressed() {
            runOnUiThread { navigationUpListener?.onNavigationUp() }
        }

        // Page errors and messages are only logged, straight from the bridge thread.
        override fun onError(description: String?) {
            PushSdk.err("Unc page error: $description")
        }

        override fun refresh() {
            // The permission is checked when the posted block runs, so a prohibitReload that lands
            // before then still stops the refresh.
            runOnUiThread { if (isReloadPermitted) stateListener?.onRefresh(webView) }
        }

        override fun onMessage(message: String?) {
            PushSdk.log("Unc page: $message")
        }
    }

    init {
        setupWebView()
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The web view is added first, so an exit button added later sits above it; alpha 0 keeps
        // the container laid out but invisible.
        alpha = 0f
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        webView.id = ru.telvolin.promocode.roadmap2.R.id.web_view
        with(webView.settings) {
            // The page may run scripts and use DOM storage, but may not read local files or
            // content providers.
            allowFileAccess = false
            allowContentAccess = false
            javaScriptEnabled = true
            domStorageEnabled = true
            // LOAD_DEFAULT lets HTTP cache headers decide between cache and network.
            cacheMode = WebSettings.LOAD_DEFAULT
            modifyUserAgent()
            defineNightModeSupport(context)
        }
        // Registered before any page loads, since objects added with addJavascriptInterface become
        // visible to a page only from its next load.
        webView.addJavascriptInterface(bridge, JsBridge.NAME)
    }

    fun setupWebChromeClient(parent: ViewGroup) {
        // With developer settings on, the chrome client holds the parent only weakly and so does
        // not keep the host screen alive; otherwise the production client is tied to the web view.
        webView.webChromeClient = if (PushSdk.isSettingsEnabled) {
            DevWebChromeClient(WeakReference(parent))
        } else {
            ProdWebChromeClient(webView)
        }
    }

    fun setupWebViewClient(client: android.webkit.WebViewClient) {
        webView.webViewClient = client
    }

    fun setupWebViewStateListener(listener: WebViewStateListener) {
        stateListener = listener
    }

    fun setupOnNavigationUpListener(listener: Unc.OnNavigationUpListener?) {
        navigationUpListener = listener
    }

    fun loadUrl(url: String, headers: Map<String, String>) = webView.loadUrl(url, headers)

    fun loadInAppUrl(uri: String) = webView.loadUrl(uri)

    fun loadBlank() = webView.aboutBlank()

    fun stopLoading() = webView.stopLoading()

    /**
     * Stops loading and drops the back/forward history, so navigation cannot go back into earlier
     * pages; the current page stays.
     */
    fun cleanUpWebView() {
        webView.stopLoading()
        webView.clearHistory()
    }

    /**
     * With checkAuth, the container is raised only once the web view has a url; without it, it is
     * raised every time.
     */
    fun bringToFront(checkAuth: Boolean) {
        if (!checkAuth || webView.url != null) {
            bringToFront()
            catchFocus()
        }
    }

    fun catchFocus() {
        webView.requestFocus()
    }

    fun permitReload() {
        isReloadPermitted = true
    }

    fun prohibitReload() {
        isReloadPermitted = false
    }

    /** Lets the page's full-screen requests reach the chrome client. */
    fun injectOnFullScreenEventHandler() {
        // Runs in the current page only, so it has to be repeated after each load. Each
        // fullscreenchange sends "fullscreen:true" or "fullscreen:false" to onMessage, which logs
        // it.
        webView.evaluateJavascript(
            "document.addEventListener('fullscreenchange', function(){ ${JsBridge.NAME}.onMessage('fullscreen:' + !!document.fullscreenElement); });",
            null,
        )
    }

    /**
     * Any earlier button is removed first, so at most one exists. It is added last and so drawn
     * above the web view, with a transparent background and the platform close icon.
     */
    fun addExitButton(onClick: () -> Unit) {
        removeExitButton()
        exitButton = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setBackgroundColor(0)
            setOnClickListener { onClick() }
        }.also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)) }
    }

    fun removeExitButton() {
        exitButton?.let(::removeView)
        exitButton = null
    }

    /**
     * Logs only when at least one error was counted: network 2, service 1 logs both counts, while
     * 0 and 0 logs nothing.
     */
    fun sendAnalytics(errorCount: UncErrorCount) {
        if (errorCount.total > 0) PushSdk.log("Unc errors: network=${errorCount.network}, service=${errorCount.service}")
    }
}
