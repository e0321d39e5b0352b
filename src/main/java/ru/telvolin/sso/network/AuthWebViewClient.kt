/*
 * Drives the login WebView: it keeps navigation on the listed internal hosts, hands other links to
 * external apps, passes each navigated URL to a validator that ends the flow with success or
 * error, and turns main-frame load and HTTP failures into AuthFormException reports. A timer is
 * restarted on each page start and cancelled when the page finishes or an error is reported. SSL
 * errors are let through only when a TLSProvider is supplied and trusts the certificate. Without
 * setListener or setResponseValidator, callbacks and redirect checks are skipped, and
 * setPageTimeout only affects pages started after it.
 */
package ru.telvolin.sso.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.CountDownTimer
import android.webkit.ClientCertRequest
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.core.net.toUri

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.TimeUnit

import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.AuthFormException
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.network.tls.TLSProvider
import ru.telvolin.sso.view.SSOAuthFormDelegate

@Suppress("DEPRECATION")
internal class AuthWebViewClient(
    private val tlsProvider: TLSProvider?,
    webClientListener: SSOAuthFormDelegate,
    private val internalHosts: Set<String>,
    private val webViewPlugIn: WebViewPlugIn?,
    private val logTag: String?
) : WebViewClient() {

    /**
     * While null, no URL is checked, and every allowed URL is simply loaded.
     */
    private var responseValidator: UrlValidator? = null
    private var authListener: AuthFormCallback? = null
    private var pageTimer: CountDownTimer? = null
    /**
     * Receives onSuccess and onError for the overall flow, alongside the per-form authListener.
     */
    private val flowListener: AuthStateListener = webClientListener
    /**
     * Defaults to 60 seconds, that is 60000 ms.
     */
    private var timeoutMillis = TimeUnit.SECONDS.toMillis(60)

    fun setListener(listener: AuthFormCallback) {
        authListener = listener
    }

    fun setResponseValidator(responseValidator: RedirectUriValidator) {
        this.responseValidator = responseValidator
    }

    fun setPageTimeout(timeout: Long) {
        timeoutMillis = timeout
    }

    /**
     * On API levels below 23 only this overload is called, so load errors there are not reported.
     */
    @Deprecated("Used for old version API, < 23")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // NOP
        // Used for old version API, < 23
    }

    @RequiresApi(23)
    override fun onReceivedError(view: WebView?, e: WebResourceRequest?, error: WebResourceError?) {
        if (e == null) return
        // Only main-frame failures end the flow; failed subresources are just logged.
        if (e.isForMainFrame) {
            reportError(
                description = error?.description?.toString(),
                code = error?.errorCode,
                url = e.url.toString()
            )
        } else {
            ServiceLocator.sdkLogger.e("AuthForm::onReceivedError", "description: ${error?.description}, failingUrl: ${e.url}", tag = logTag)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // about:blank is left to the WebView.
        if (url == "about:blank") return false

        // Substring match, so any URL carrying this endpoint, with or without a query, fires
        // onProcessing.
        if (url.contains("https://login.example/amserver/oauth2/authorize")) {
            authListener?.onProcessing()
        }
        val uri = url.toUri()
        // Only http and https stay in the WebView; any other scheme goes to an external app.
        val isUriAllowed = uri.scheme in arrayOf("http", "https")
        when {
            isUriAllowed -> {
                // An empty internalHosts set places no host restriction on http or https URLs.
                if (internalHosts.isNotEmpty()) {
                    if (internalHosts.none { hostMatches(uri.host, it) }) {
                        return openInExternalApp(view.context, url)
                    }
                }
            }
            else -> openInExternalApp(view.context, url).let {
                // If no app handles the scheme, false is returned and the WebView attempts the
                // load itself.
                return if (it) return true else false
            }
        }
        // A null result means the URL is not one the validator decides on, so it falls through to
        // a normal load.
        responseValidator?.let { validator ->
            val r = validator.validate(url)
            r?.let {
                when (r) {
                    is ValidatorResult.Error -> handleError(r.e, url)
                    is ValidatorResult.Success -> authListener?.onSuccess(r)
                        .also { flowListener.onSuccess() }
                }
                // Once the validator returns a result, the URL is consumed with true so the
                // WebView does not load it.
                return true
            }
        }
        // URLs that pass every check are loaded explicitly, and true stops the WebView from
        // loading them a second time.
        view.loadUrl(url)
        return true
    }

    /**
     * With internalHost example.org, both example.org and id.example.org match but badexample.org
     * does not, because of the leading dot; a URL with no host counts as a match.
     */
    private fun hostMatches(host: String?, internalHost: String): Boolean {
        host ?: return true
        return host.equals(internalHost, ignoreCase = true) ||
            host.endsWith(".$internalHost", ignoreCase = true)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The previous timer is cancelled first, so at most one page timer runs.
        pageTimer?.cancel()
        pageTimer = LaunchTimer(view, this@AuthWebViewClient, timeoutMillis, timeoutMillis).start()
        webViewPlugIn?.onPageStarted(view, url, favicon)
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webViewPlugIn?.onPageFinished(view, url)
        // Cancelling here stops the timer from firing after a page has loaded in time.
        pageTimer?.cancel()
        pageTimer = null
        if (url?.contains("/UI/Login?") == true) {
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        if(tlsProvider == null) {
            // Without a custom TLS provider a failed certificate check is not overridden.
            handler?.cancel()
            return
        }

        error ?: return
        val certificate = error.certificate ?: return
        // The bundle produced by saveState carries the encoded certificate bytes under this key.
        val encodedX509certificate =
            SslCertificate.saveState(certificate).getByteArray("x509-certificate")
                ?: run {
                    ServiceLocator.sdkLogger.e(
                        "AuthForm::onReceivedSslError",
                        "failedUrl: ${error.url}",
                        NullPointerException("x509-certificate data is null"),
                        tag = logTag
                    )
                    handleError(NullPointerException("x509-certificate data is null"), error.url)
                    return
                }
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val inputStream: InputStream = ByteArrayInputStream(encodedX509certificate)
            // The certificate is re-parsed as X.509 so the provider can decide; proceed only when
            // it is trusted.
            val x509Certificate = certificateFactory.generateCertificate(inputStream) as X509Certificate
            if (tlsProvider.isCertificateTrusted(x509Certificate)) {
                handler?.proceed()
            } else {
                handler?.cancel()
            }
        } catch (e: Exception) {
            // Any parsing or trust-check exception cancels the load.
            ServiceLocator.sdkLogger.e("AuthForm::onReceivedSslError", "${e.message}", e, tag = logTag)
            handler?.cancel()
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (errorResponse != null && request != null) {
            // A 401 response is ignored and does not end the flow.
            if (errorResponse.statusCode == 401) {
                return
            }
            if (request.isForMainFrame) {
                reportError(
                    description = errorResponse.reasonPhrase,
                    code = errorResponse.statusCode,
                    url = request.url.toString()
                )
            } else {
                ServiceLocator.sdkLogger.e("AuthForm::onReceivedHttpError", "description: ${errorResponse.reasonPhrase}, failingUrl: ${request.url}", tag = logTag)
            }
        }
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        // A global webViewPlugin, when set, handles client-certificate requests; otherwise the
        // default WebViewClient behaviour cancels them.
        ServiceLocator.webViewPlugin?.onReceivedClientCertRequest(view, request) ?: super.onReceivedClientCertRequest(view, request)
    }

    fun reportError(description: String?, code: Int?, url: String?) {
        pageTimer?.cancel()
        pageTimer = null
        // For description "net::ERR_NAME_NOT_RESOLVED" and code -2 the text becomes "net err name
        // not resolved, code - -2"; an empty or null description gives NO_MESSAGE, and a null code
        // prints as null.
        val errorText = buildString {
            append(
                description?.replace("::", " ")
                    ?.replace("_", " ")?.lowercase(Locale.ROOT)
                    ?.takeIf { it.isNotEmpty() }
                    ?: "NO_MESSAGE"
            )
            append(", ")
            append("code - ")
            append(code)
        }
        // Here flowListener is told before authListener, whereas handleError notifies them in the
        // reverse order.
        flowListener.onError()
        authListener?.onAuthError(
            AuthFormException(errorText, url)
        )
    }

    /**
     * Used for exceptions from the validator and from reading the SSL certificate; it does not
     * cancel the page timer.
     */
    fun handleError(e: Exception, url: String) {
        authListener?.onAuthError(e)
        ServiceLocator.logger?.log(SSOLog.Error("[AuthForm::handleError] onError: $e, url: $url", SSOLogCategory.WEBVIEW))
        flowListener.onError()
    }

    companion object {
        fun openInExternalApp(context: Context, url: String): Boolean {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Returns true once an app accepts the intent; when none can handle it, the exception
            // is logged at debug level and false is returned.
            return try {
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                ServiceLocator.tlsProvider
                ServiceLocator.logger?.log(SSOLog.Debug("Can't launch app for uri: $url", SSOLogCategory.WEBVIEW))
                false
            }
        }
    }
}
