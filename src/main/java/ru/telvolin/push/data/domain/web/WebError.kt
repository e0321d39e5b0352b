/*
 * Turns WebView failure callbacks into WebError values. parseError, parseHttpError and
 * parseSslError build Network, Http and Ssl errors from the request or the SslError.
 * createTokenError and createTimeoutError make the two SDK-side errors, which have negative codes.
 * getAsBrowserState folds any error into a network or service state for the browser.
 */
package ru.telvolin.push.data.domain.web

import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewFeature

/**
 * A failed page load: the url, a code (HTTP status, WebViewClient error code or SSL error) and a
 * line for the log.
 */
@Keep
sealed class WebError(
    val code: Int,
    val target: Uri,
    val description: String,
) {
    @Keep
    class Network(code: Int, target: Uri, description: String) : WebError(code, target, description)

    @Keep
    class Http(code: Int, target: Uri, description: String) : WebError(code, target, description)

    @Keep
    class Ssl(code: Int, target: Uri, description: String) : WebError(code, target, description)

    @Keep
    class Token(description: String) : WebError(CODE_TOKEN, Uri.EMPTY, description)

    @Keep
    class Timeout(description: String) : WebError(CODE_TIMEOUT, Uri.EMPTY, description)

    override fun toString(): String = "${this::class.simpleName}(code=$code, description='$description')"

    companion object {
        /**
         * The WebViewClient ERROR_ codes are small negatives (-1 to -16), so -100 and -101 stay
         * apart from them and from HTTP statuses.
         */
        const val CODE_TOKEN = -100
        const val CODE_TIMEOUT = -101

        fun parseError(context: Context, request: WebResourceRequest, error: WebResourceErrorCompat): WebError {
            // Older WebView builds may lack the error-code and description getters. The feature
            // checks then fall back to ERROR_UNKNOWN and "network error" instead of calling those
            // getters.
            val code = if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE)) {
                error.errorCode
            } else {
                WebViewClient.ERROR_UNKNOWN
            }
            val text = if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)) {
                error.description.toString()
            } else {
                "network error"
            }
            // The text names only the host, as in "Network error -2 'net::ERR_NAME_NOT_RESOLVED'
            // for example.com".
            return Network(code, request.url, "Network error $code '$text' for ${request.url.host}")
        }

        fun parseHttpError(request: WebResourceRequest, response: WebResourceResponse): Http =
            Http(
                response.statusCode,
                request.url,
                "HTTP error ${response.statusCode} '${response.reasonPhrase.orEmpty()}' for ${request.url.host}",
            )

        @Suppress("UNUSED_PARAMETER")
        fun parseSslError(error: SslError, handler: SslErrorHandler): Ssl =
            Ssl(error.primaryError, Uri.parse(error.url.orEmpty()), "SSL error ${error.primaryError} for ${Uri.parse(error.url.orEmpty()).host}")

        fun createTokenError(): WebError = Token("No tokens to open the page")

        fun createTimeoutError(): WebError = Timeout("The page did not load in time")

        /** Network-level failures (no connection, timeouts) are shown as network errors, the rest as service errors. */
        fun getAsBrowserState(error: WebError): BrowserState.Error = when (error) {
            is Network, is Timeout -> BrowserState.Error.Network
            is Http, is Ssl, is Token -> BrowserState.Error.Service
        }
    }
}
