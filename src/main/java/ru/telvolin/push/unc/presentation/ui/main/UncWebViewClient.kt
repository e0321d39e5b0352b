/*
 * Handles WebView navigation, resource and error callbacks for the UncWebView screen, keeps
 * per-URL PageState entries in pageHistory and error entries in errorHistory, and reports each
 * stage to WebViewStateListener. Both shouldOverrideUrlLoading variants go through
 * shouldOverrideLoading, and both shouldInterceptRequest variants go through the Context/String
 * overload. A load runs onPageStarted, which creates or resets the URL's state, then
 * onPageCommitVisible and onPageFinished, which each set one flag and pick a login-form or
 * ordinary listener callback. Main-frame network, HTTP and SSL failures are stored under the
 * error's target and sent to the listener.
 */
package ru.telvolin.push.unc.presentation.ui.main

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.annotation.Keep
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewAssetLoader

import java.io.BufferedInputStream

import ru.telvolin.push.data.domain.web.BaseWebViewClient
import ru.telvolin.push.data.domain.web.OverrideAssistant
import ru.telvolin.push.data.domain.web.WebError
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.domain.PageState
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.hex
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.extensions.aboutBlank
import ru.telvolin.push.utils.extensions.hash

@Keep
internal class UncWebViewClient(
    private val webViewStateListener: WebViewStateListener,
    private val assetLoader: WebViewAssetLoader
) : BaseWebViewClient() {

    override val overrideAssistant: OverrideAssistant = UncOverrideAssistant(webViewStateListener)

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

        val uri = request.url ?: return false

        val override = shouldOverrideLoading(view, uri)
        // A load the client does not take over gets a fresh PageState, replacing any earlier entry
        // for that URL.
        if (!override) pageHistory[uri.toString()] = PageState(true, false, false, false)
        return override
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // Delegates to the shared overload so the API 21+ path and the deprecated String path
        // intercept the same way.
        return shouldInterceptRequest(view.context, request.url.toString())
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {

        if (url == null) return false

        val uri = Uri.parse(url)
        val override = shouldOverrideLoading(view, uri)
        if (!override) pageHistory[url] = PageState(true, false, false, false)
        return override
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return shouldInterceptRequest(view.context, url)
    }

    override fun shouldInterceptRequest(context: Context, url: String): WebResourceResponse? {
        return try {
            val uri = Uri.parse(url)
            // Any favicon.ico path, on any host and in any letter case, is answered with the
            // bundled favicon.png as image/png. Every other request goes to the asset loader.
            if (uri.path.equals("/favicon.ico", ignoreCase = true)) {
                val stream = context.resources.assets.open("favicon.png")
                val inputStream = BufferedInputStream(stream)
                WebResourceResponse("image/png", null, inputStream)
            } else assetLoader.shouldInterceptRequest(Uri.parse(url))
        } catch (ignored: Throwable) {
            // Any failure, such as a missing asset or an unparsable URL, returns null, so the
            // WebView loads the resource itself.
            null
        }
    }

    override fun shouldOverrideLoading(view: WebView, url: Uri): Boolean {
        // A pending clickedPostUri is used once: clearing it means only the first navigation after
        // a click goes to overrideAssistant.
        if (view is UncWebView && view.clickedPostUri != null) {
            view.clickedPostUri = null
            return overrideAssistant.shouldOverrideLoading(view, url)
        }
        // Without a click, the client never takes over a load. It only logs URIs that are neither
        // login nor isAnyUncUri matches.
        if (!UriHelper.isLoginUri(url) && !UriHelper.isAnyUncUri(url)) {
            PushSdk.err("UncWebViewClient.shouldOverrideLoading unexpected uri ${url.hash().hex} $url")
        }
        return false
    }

    private fun checkLoginFormUri(url: String?): Boolean {
        if (url == null) return false
        val uri = Uri.parse(url)
        return UriHelper.isLoginFormUri(uri)
    }

    override fun needClearHistory() {
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
        // With no entry for the URL, pageState is null and null is stored. The check below then
        // fails and onPageVisible is called.
        val pageState = pageHistory[url]?.copy(isFinished = true)
        pageHistory[url] = pageState
        // For a login-form URL that already has an entry, the copy above always sets isFinished,
        // so onLoginFormFinished is called. For a login-form URL with no entry, onPageVisible is
        // called instead.
        if (checkLoginFormUri(url) && pageState?.isFinished == true) {
            webViewStateListener.onLoginFormFinished(view, url)
        } else {
            webViewStateListener.onPageVisible(view, url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Continues only when the base-class checks report a first finish with no recorded failure
        // for this URL.
        if (!isFinishedFirstTime(url)) return
        if (!isNotFailed(url)) return
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            flush()
        }
        // The same rule as in onPageCommitVisible holds here, but for isVisible: a missing entry
        // stores null and leads to onPageFinished.
        val pageState = pageHistory[url]?.copy(isVisible = true)
        pageHistory[url] = pageState
        if (checkLoginFormUri(url) && pageState?.isVisible == true) {
            webViewStateListener.onLoginFormFinished(view, url)
        } else {
            webViewStateListener.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        if (url == null) return
        // An existing entry keeps its other fields and is reset to started, not visible and not
        // finished. An unknown URL gets a new positional PageState.
        pageHistory[url] = pageHistory[url]?.copy(isStarted = true, isVisible = false, isFinished = false)
            ?: PageState(false, true, false, false)
        // Clears any stored error for the URL, so a reload does not inherit a failure from an
        // earlier attempt.
        errorHistory[url] = null

        if (checkLoginFormUri(url)) {
            webViewStateListener.onLoginFormStarted(view, url)
        } else {
            webViewStateListener.onPageStarted(view, url)
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        val notifiableError = WebError.parseError(view.context, request, error)
        // Only main-frame failures are logged, recorded and reported. Subresource errors just
        // reach super.
        if (request.isForMainFrame) {
            PushSdk.err("UncWebViewClient.onReceivedError " +
                    "code=${notifiableError.code}, " +
                    "${request.url.hash().hex}, " +
                    "url=${request.url}")
            errorHistory[notifiableError.target.toString()] = notifiableError
            webViewStateListener.onNetworkError(view, notifiableError)
            view.aboutBlank()
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {

        super.onReceivedHttpError(view, request, errorResponse)

        val notifiableError = WebError.parseHttpError(request, errorResponse)
        if (request.isForMainFrame) {
            PushSdk.err("UncWebViewClient.onReceivedHttpError " +
                    "code=${notifiableError.code}, " +
                    "${request.url.hash().hex}, " +
                    "url='${request.url}'")
            val state = pageHistory[request.url.toString()]
            // The error is registered only while the page is loading, meaning its entry exists, is
            // started and is not yet finished. For example, an error after onPageCommitVisible set
            // isFinished, or for a URL with no entry, is only logged as ignored.
            if (state == null || !state.isStarted || state.isFinished) {
                PushSdk.err("UncWebViewClient.onReceivedHttpError ignore")
            } else {
                PushSdk.err("UncWebViewClient.onReceivedHttpError register")
                errorHistory[notifiableError.target.toString()] = notifiableError
                webViewStateListener.onHttpError(view, notifiableError)
                view.aboutBlank()
            }
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        val uriHost = Uri.parse(error.url).host ?: ""
        val certificate = error.certificate.issuedTo
        val mts = certificate.cName.equals("telvolin.ru", true) || certificate.cName.endsWith(".telvolin.ru", true)
        val kion = certificate.cName.equals("kion.ru", true) || certificate.cName.endsWith(".kion.ru", true)
        val sslError = certificate.cName.equals(uriHost, true) && error.hasError(SslError.SSL_IDMISMATCH)
        val onlyMismatch = error.primaryError == SslError.SSL_IDMISMATCH
            && !error.hasError(SslError.SSL_EXPIRED) && !error.hasError(SslError.SSL_NOTYETVALID)
        if (onlyMismatch && (mts || kion || sslError)) {
            handler.proceed()
        } else {
            // A rejected certificate is stored under its target and reported to the listener
            // before the handler cancels the load.
            val webError = WebError.parseSslError(error, handler)
            errorHistory[webError.target.toString()] = webError
            webViewStateListener.onSslError(view, webError)
            handler.cancel()
            view.aboutBlank()
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        return super.onRenderProcessGone(view, detail)
    }

    companion object {
        private const val TAG = "UncWebViewClient"
    }
}
