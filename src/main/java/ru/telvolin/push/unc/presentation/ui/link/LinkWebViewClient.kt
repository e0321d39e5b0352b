/*
 * Runs the link screen's WebView, keeping the inherited pageHistory and errorHistory maps keyed by
 * URL string and passing start, visible, finish, error and hand-off events to the
 * WebViewStateListener. A navigation normally goes through shouldOverrideUrlLoading, which seeds a
 * fresh PageState. onPageStarted then marks the page started, and onPageFinished reports only when
 * the base class's isFinishedFirstTime and isNotFailed checks pass for that URL. Main-frame HTTP,
 * network and rejected SSL errors are recorded in errorHistory, reported, and followed by
 * view.aboutBlank(). Requests for /favicon.ico are served from a bundled asset, and every other
 * request is first offered to the WebViewAssetLoader.
 */
package ru.telvolin.push.unc.presentation.ui.link

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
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
import ru.telvolin.push.data.domain.web.WebOverrideAssistant
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.domain.PageState
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.getHex
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.extensions.aboutBlank
import ru.telvolin.push.utils.extensions.hash

@Keep
class LinkWebViewClient(
    private val webViewStateListener: WebViewStateListener,
    private val assetLoader: WebViewAssetLoader
) : BaseWebViewClient() {

    /**
     * The listener runs when the assistant hands a URL to another app. It sets
     * isOverriddenByThirdPartyApp so the shouldOverrideUrlLoading overloads can tell that case
     * apart from an ordinary override.
     */
    override val overrideAssistant: OverrideAssistant = WebOverrideAssistant(object : OverrideAssistant.OverrideListener {
        override fun onOverridden(url: Uri) {
            isOverriddenByThirdPartyApp = true
        }
    })

    /**
     * Reset at the start of every shouldOverrideLoading call, so it describes only the navigation
     * currently being decided.
     */
    private var isOverriddenByThirdPartyApp = false

    /**
     * One-shot flag, consumed and cleared by the next doUpdateVisitedHistory call.
     */
    private var isNeedClearHistory = false

    override fun needClearHistory() {
        isNeedClearHistory = true
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Landing on about:blank clears history even when the flag is not set. The flag is reset
        // before clearing, so only one update is affected.
        if (isNeedClearHistory || url == "about:blank") {
            isNeedClearHistory = false
            view?.clearHistory()
        }
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
        // Only an existing entry is updated. For a URL that was never tracked, the map receives
        // null.
        pageHistory[url] = pageHistory[url]?.copy(isVisible = true)
        webViewStateListener.onPageVisible(view, url)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        url?.let {
            // For a tracked URL, the start flag is set and the finish and visible flags are reset,
            // which covers reloads. Loads that skipped shouldOverrideUrlLoading, such as a direct
            // loadUrl, get a fresh PageState here.
            pageHistory[url] = pageHistory[url]?.copy(isStarted = true, isFinished = false, isVisible = false)
                ?: PageState(false, true, false, false)
            // Drops any earlier error for this URL, so a retry is not blocked in onPageFinished by
            // a stale failure.
            errorHistory[url] = null
            webViewStateListener.onPageStarted(view, url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // A failed or repeated finish for the same URL is not reported to the listener.
        if (isFinishedFirstTime(url) && isNotFailed(url)) {
            pageHistory[url] = pageHistory[url]?.copy(isFinished = true)
            webViewStateListener.onPageFinished(view, url)
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        val error = WebError.parseHttpError(request, errorResponse)
        if (request.isForMainFrame) {
            PushSdk.err("LinkWebViewClient.onReceivedHttpError code=${error.code}, ${request.url.hash().getHex()}, url='${request.url}'")
            // An untracked URL yields false for both checks, so its error is ignored. Likewise, an
            // error arriving after the page finished is only logged.
            val alreadyStarted = pageHistory[request.url.toString()]?.isStarted == true
            val notFinishedYet = pageHistory[request.url.toString()]?.isFinished == false
            if (alreadyStarted && notFinishedYet) {
                PushSdk.err("LinkWebViewClient.onReceivedHttpError REGISTER error for url ${request.url.hash().getHex()}")
                // Keyed by the error target, so the failure check in onPageFinished sees it for
                // that URL.
                errorHistory[error.target.toString()] = error
                webViewStateListener.onHttpError(view, error)
                view.aboutBlank()
            } else {
                PushSdk.err("LinkWebViewClient.onReceivedHttpError IGNORE error for url ${request.url.hash().getHex()}")
            }
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        val netError = WebError.parseError(view.context, request, error)
        // Unlike HTTP errors, this path has no started/finished check. It also covers subframe
        // requests whose target UriHelper.isAuthenticatedUncUri accepts.
        if (request.isForMainFrame || UriHelper.isAuthenticatedUncUri(netError.target)) {
            PushSdk.err("LinkWebViewClient.onReceivedError code=${netError.code}, ${request.url.hash().getHex()}, url=${request.url}")
            errorHistory[netError.target.toString()] = netError
            webViewStateListener.onNetworkError(view, netError)
            view.aboutBlank()
        }
        // The superclass is called only after the error has been recorded and the view blanked.
        super.onReceivedError(view, request, error)
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {

        val host = Uri.parse(error.url).host ?: ""
        val cnVal = error.certificate.issuedTo.cName
        // Certificates of the own domains, or issued to the host itself, are accepted only when a name mismatch is the sole problem
        val allowedToEscape = error.primaryError == SslError.SSL_IDMISMATCH
            && !error.hasError(SslError.SSL_EXPIRED)
            && !error.hasError(SslError.SSL_NOTYETVALID)
            && (isUnderDomain(cnVal, "operator.example")
            || isUnderDomain(cnVal, "media.example")
            || (cnVal.equals(host, ignoreCase = true)
                && error.hasError(SslError.SSL_IDMISMATCH)
            ))

        // On rejection, the error is recorded and reported before handler.cancel(), and then the
        // view is blanked.
        if (allowedToEscape) {
            handler.proceed()
        } else {
            val sslError = WebError.parseSslError(error, handler)
            errorHistory[sslError.target.toString()] = sslError
            webViewStateListener.onSslError(view, sslError)
            handler.cancel()
            view.aboutBlank()
        }
    }

    /**
     * Matches the domain itself or any subdomain, ignoring case. For domain "a.example", both
     * "A.EXAMPLE" and "x.a.example" match, but "xa.example" does not, because the leading dot is
     * required.
     */
    private fun isUnderDomain(name: String, domain: String): Boolean =
        name.equals(domain, ignoreCase = true) || name.endsWith(".$domain", ignoreCase = true)

    /**
     * The flag is cleared before delegating, because the assistant's listener may set it during
     * this call.
     */
    override fun shouldOverrideLoading(view: WebView, url: Uri): Boolean {
        isOverriddenByThirdPartyApp = false
        return overrideAssistant.shouldOverrideLoading(view, url)
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // A null URL returns false and leaves loading to the WebView. Only a hand-off to another
        // app is reported and blanks the view. Any other result, overridden or not, resets the
        // URL's PageState.
        return request.url?.let { uri ->
            shouldOverrideLoading(view, uri).also { isOverridden ->
                if (isOverridden && isOverriddenByThirdPartyApp) {
                    webViewStateListener.onOverridden(view, true, uri.toString())
                    view.aboutBlank()
                } else {
                    pageHistory[uri.toString()] = PageState(true, false, false, false)
                }
            }
        } ?: false
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // Same decision as the WebResourceRequest overload, but for the string-URL callback. Here
        // the URL is parsed before delegating.
        return url?.let {
            shouldOverrideLoading(view, Uri.parse(url)).also { isOverridden ->
                if (isOverridden && isOverriddenByThirdPartyApp) {
                    webViewStateListener.onOverridden(view, true, url)
                    view.aboutBlank()
                } else {
                    pageHistory[url] = PageState(true, false, false, false)
                }
            }
        } ?: false
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return shouldInterceptRequest(view.context, request.url.toString())
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return shouldInterceptRequest(view.context, url)
    }

    override fun shouldInterceptRequest(context: Context, url: String): WebResourceResponse? {
        return try {
            if (Uri.parse(url).path.equals("/favicon.ico", ignoreCase = true)) {
                WebResourceResponse("image/png", null, BufferedInputStream(context.resources.assets.open("favicon.png")))
            } else {
                assetLoader.shouldInterceptRequest(Uri.parse(url))
            }
        } catch (ex: Throwable) {
            null
        }
    }

    companion object {

        private const val TAG = "LinkWebViewClient"
    }
}
