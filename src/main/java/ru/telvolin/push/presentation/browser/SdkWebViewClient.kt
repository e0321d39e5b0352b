/*
 * Serves requests through a WebViewAssetLoader, decides which navigations are taken away from the
 * WebView, records main-frame errors in the inherited errorHistory map and forwards page events to
 * a WebViewStateListener. Both shouldOverrideUrlLoading overloads try the login-form rule first,
 * then shouldOverrideLoading, which clears isOverriddenByThirdPartyApp before asking the
 * WebOverrideAssistant, whose callback sets it again. needClearHistory only arms a flag, and the
 * next doUpdateVisitedHistory performs the clear. An errorHistory entry is reset to null when its
 * page starts and filled when a main-frame network, HTTP or cancelled SSL error arrives.
 */
package ru.telvolin.push.presentation.browser

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewAssetLoader
import ru.telvolin.push.data.domain.web.BaseWebViewClient
import ru.telvolin.push.data.domain.web.OverrideAssistant
import ru.telvolin.push.data.domain.web.WebError
import ru.telvolin.push.data.domain.web.WebOverrideAssistant
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.extensions.hash
import ru.telvolin.push.utils.getHex

@Keep
class SdkWebViewClient(
    private val webViewStateListener: WebViewStateListener,
    private val assetLoader: WebViewAssetLoader
) : BaseWebViewClient() {

    companion object {
        private const val TAG = "SdkWebViewClient"
    }

    /**
     * Armed by needClearHistory and consumed once, on the next history update.
     */
    private var isNeedClearHistory = false
    /**
     * Set by the assistant's onOverridden callback; only the request-based
     * shouldOverrideUrlLoading reads it, to notify the listener.
     */
    private var isOverriddenByThirdPartyApp = false

    override val overrideAssistant: OverrideAssistant = WebOverrideAssistant(object : OverrideAssistant.OverrideListener {
        override fun onOverridden(url: Uri) {
            isOverriddenByThirdPartyApp = true
        }
    })

    override fun shouldInterceptRequest(context: Context, url: String): WebResourceResponse? {
        // A null result for URLs the loader does not match lets the WebView fetch them itself.
        return assetLoader.shouldInterceptRequest(Uri.parse(url))
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Without a URL the navigation is left to the WebView.
        val url = request.url ?: return false
        // The || short-circuits: when the login-form rule overrides, shouldOverrideLoading and the
        // assistant are not consulted.
        val overriding = shouldOverrideLoginFormUri(view, url) || shouldOverrideLoading(view, url)

        // Only a hex hash of the URL is logged, not the URL itself.
        Logging.d("$TAG.shouldOverrideUrlLoading $overriding for ${url.hash().getHex()}")

        // The listener hears of a hand-off only when the assistant's callback marked it and the
        // navigation was actually overridden.
        if (overriding && isOverriddenByThirdPartyApp) {
            webViewStateListener.onOverridden(view, true, url.toString())
        }

        return overriding
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return shouldInterceptRequest(view.context, request.url.toString())
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Same order of checks as the request-based overload, but this path never calls the
        // listener's onOverridden.
        val overriding = shouldOverrideLoginFormUri(view, Uri.parse(url))
                || shouldOverrideLoading(view, Uri.parse(url))

        Logging.d("$TAG.shouldOverrideUrlLoading $overriding for ${url.hash().getHex()}")

        return overriding
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return shouldInterceptRequest(view.context, url)
    }

    private fun shouldOverrideLoginFormUri(view: WebView, url: Uri): Boolean {
        // Matching the login-form URI is not enough; the listener must also report that the view
        // is ready.
        return UriHelper.isLoginFormUri(url) && webViewStateListener.isReadyToOverrideLoginForm(view)
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        Logging.d("$TAG.doUpdateVisitedHistory for ${url.hash().getHex()}")
        super.doUpdateVisitedHistory(view, url, isReload)

        // The listener sees every history update, including the one that triggers a clear.
        webViewStateListener.onUpdateHistory(view, url)

        // The flag is dropped before clearing, so a single needClearHistory call clears history
        // only once.
        if (isNeedClearHistory) {
            isNeedClearHistory = false
            view.clearHistory()
        }
    }


    override fun needClearHistory() {
        Logging.d("$TAG.needClearHistory")
        isNeedClearHistory = true
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        Logging.d("$TAG.onPageCommitVisible ${url.hash().getHex()}")

        super.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        webViewStateListener.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        Logging.d("$TAG.onPageStarted ${url?.hash()?.getHex()}")

        super.onPageStarted(view, url, favicon)

        url?.also { surl ->
            errorHistory[surl] = null
            webViewStateListener.onPageStarted(view, surl)
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        super.onReceivedError(view, request, error)

        val webError = WebError.parseError(view.context, request, error)

        // Errors of sub-resources such as images or scripts are neither stored nor reported.
        if (request.isForMainFrame) {
            Logging.d("$TAG.onReceivedError ${webError.target.toString().hash().getHex()}")
            errorHistory[webError.target.toString()] = webError
            webViewStateListener.onNetworkError(view, webError)
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)

        val httpError = WebError.parseHttpError(request, errorResponse)

        // As with network errors, only main-frame HTTP errors are stored and reported.
        if (request.isForMainFrame) {
            Logging.d("$TAG.onReceivedHttpError ${httpError.target.toString().hash().getHex()}")
            errorHistory[httpError.target.toString()] = httpError
            webViewStateListener.onHttpError(view, httpError)
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        val host = Uri.parse(error.url).host.orEmpty()
        val cName = error.certificate.issuedTo.cName
        // Certificates of the own domains, or issued to the requested host, are accepted only when a name mismatch is the sole problem
        val onlyMismatch = error.primaryError == SslError.SSL_IDMISMATCH &&
            !error.hasError(SslError.SSL_EXPIRED) && !error.hasError(SslError.SSL_NOTYETVALID)
        val acceptedCert = onlyMismatch && (cName!!.equals("provider.example", ignoreCase = true) ||
            cName.endsWith(".provider.example", ignoreCase = true) || cName.equals("streaming.example", ignoreCase = true) ||
            cName.endsWith(".streaming.example", ignoreCase = true) || cName.equals(host, ignoreCase = true))

        // A rejected certificate is recorded and reported to the listener before cancel stops the
        // load.
        if (!acceptedCert) {
            Logging.d("$TAG.onReceivedSslError proceed untrusted ssl")
            val sslError = WebError.parseSslError(error, handler)
            errorHistory[sslError.target.toString()] = sslError
            webViewStateListener.onSslError(view, sslError)
            handler.cancel()
        } else {
            handler.proceed()
        }
    }

    override fun shouldOverrideLoading(view: WebView, url: Uri): Boolean {
        // Cleared before each consultation so the callback can set it for this URL alone.
        isOverriddenByThirdPartyApp = false
        return overrideAssistant.shouldOverrideLoading(view, url)
    }

}
