/*
 * Prepares a Ktor HttpRequestBuilder for sending. Both prepareRequest and prepareUploadRequest go
 * through prepareGeneralRequest, which sets content type, URL, timeout, headers, query parameters
 * and the access token, then adds signature and ID headers. After that, prepareRequest sets the
 * body and method from the RequestType. prepareUploadRequest sets only the method and leaves the
 * builder's existing body in place. The signature is taken from the URL only once the query
 * parameters are in place.
 */
package ru.telvolin.books.octopus.network.tools

import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.path
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.logging.AppLogger
import ru.telvolin.books.octopus.network.generateUUID

/**
 * Set request body and method from [RequestType]
 */
@OptIn(InternalAPI::class)
internal fun HttpRequestBuilder.prepareRequestType(requestType: RequestType) = with(requestType) {
    // GET requests keep whatever body the builder already holds; every other request type replaces
    // it.
    if (requestType !is RequestType.Get) {
        val requestBody: Any? = this.requestBody
        if (requestBody == null) {
            // A null body becomes NullBody, so no content is sent.
            body = NullBody
            bodyType = typeInfo<Any?>()
        } else if (requestBody is OutgoingContent) {
            // Need to set body and empty bodyType, in other case there an exception trown
            body = requestBody
            bodyType = null
        } else {
            // Body type will be used to find corresponding serializer in client body plugin
            body = requestBody
            bodyType = typeInfo<Any?>()
        }
    }
    // The method is set for every request type, GET included.
    method = this.toHttpMethod()
}

/**
 * Create request URL under the hood
 * URL is composed of host from [hostUrl], route from given path, query string
 */
suspend fun HttpRequestBuilder.prepareRequest(
    path: Path,
    requestType: RequestType,
    contentType: ContentType? = null,
    timeoutInfo: RequestTimeout? = RequestTimeout.Builder().build(),
    requestHeaders: Map<String, String?>?,
    params: Map<String, Any?>?,
    withAccessToken: Boolean,
    logger: AppLogger,
    defaultHeaders: Map<String, String> = emptyMap(),
    hostUrl: suspend () -> String,
    accessToken: String?
) {
    // Set common values
    prepareGeneralRequest(
        path = path,
        contentType = contentType,
        timeoutInfo = timeoutInfo,
        requestHeaders = requestHeaders,
        params = params,
        withAccessToken = withAccessToken,
        logger = logger,
        defaultHeaders = defaultHeaders,
        hostUrl = hostUrl,
        accessToken = accessToken
    )

    // This runs after the general step, and the signature header is built from the URL alone, so
    // the body is not covered by it.
    prepareRequestType(requestType)
}

/**
 * Call [prepareGeneralRequest] and add [ContentType.Application.Any]
 */
suspend fun HttpRequestBuilder.prepareUploadRequest(
    path: Path,
    timeoutInfo: RequestTimeout? = RequestTimeout.Builder().build(),
    requestType: RequestType,
    requestHeaders: Map<String, String?>?,
    params: Map<String, Any?>?,
    withAccessToken: Boolean,
    logger: AppLogger,
    defaultHeaders: Map<String, String> = emptyMap(),
    hostUrl: suspend () -> String,
    accessToken: String?
) {
    val contentType = ContentType.Application.Any

    prepareGeneralRequest(
        path = path,
        contentType = contentType,
        timeoutInfo = timeoutInfo,
        requestHeaders = requestHeaders,
        params = params,
        withAccessToken = withAccessToken,
        logger = logger,
        defaultHeaders = defaultHeaders,
        hostUrl = hostUrl,
        accessToken = accessToken
    )
    // No body is set here, so the body the caller put on the builder is sent as is.
    method = requestType.toHttpMethod()
}

/**
 * Set common values for request
 */
private suspend fun HttpRequestBuilder.prepareGeneralRequest(
    path: Path,
    contentType: ContentType? = null,
    timeoutInfo: RequestTimeout? = RequestTimeout.Builder().build(),
    requestHeaders: Map<String, String?>?,
    params: Map<String, Any?>?, //for query string
    withAccessToken: Boolean,
    logger: AppLogger,
    defaultHeaders: Map<String, String> = mapOf(),
    hostUrl: suspend () -> String,
    accessToken: String?
) {
    // With a null contentType, no Content-Type header is set at this point.
    if (contentType != null) {
        contentType(contentType)
    }

    when (path) {
        is Path.EndpointPath -> {
            // The host lambda is invoked on every call, so a changed host takes effect on the next
            // request.
            val host = hostUrl.invoke()
            // An unparsable host string fails the request with IllegalArgumentException before any
            // timeout, headers or query parameters are set.
            val parsedUrl = parseUrl(host) ?: throw IllegalArgumentException("Cannot parse host: $host")
            url(
                URLBuilder()
                    .apply {
                        // The scheme is always HTTPS. Only the host name and port are kept from
                        // the parsed host string, so any scheme or path in that string is dropped.
                        protocol = URLProtocol.HTTPS
                        this.host = parsedUrl.host
                        this.port = parsedUrl.port
                        path(path.path)
                    }
                    .build()
            )
        }

        is Path.UrlPath -> {
            // Full URLs are used as given, with no host lookup, and accept any response type.
            accept(ContentType.Any)
            url(path.path)
        }
    }

    // Set timeout
    if (timeoutInfo != null) {
        // A null timeoutInfo leaves the client's own timeout settings untouched.
        timeout {
            timeoutInfo.setTimeoutForConfiguration(this)
        }
    }

    (defaultHeaders + requestHeaders.orEmpty()).forEach { (nameHeader, value) ->
        header(nameHeader, value)
    }

    // Set query parameters
    params.orEmpty().filterValues { it != null }
        .forEach { (k, v) ->
            parameter(k, v)
        }

    // Set header with access token
    addAccessToken(withAccessToken, logger, accessToken)

    // This is computed from the builder's URL after the path and query parameters are set; moving
    // it above them would sign a different URL. Query entries with null values were dropped
    // earlier. When a header name appears twice, requestHeaders wins over defaultHeaders because
    // of the map plus.
    header("signature", url.toSignature())
    // requestID and traceID come from two separate generateUUID calls.
    header("requestID", generateUUID())
    header("traceID", generateUUID())
}

private fun HttpRequestBuilder.addAccessToken(
    withAccessToken: Boolean,
    logger: AppLogger,
    accessToken: String?
) {
    // Null and empty tokens each log their own message. Either one throws AuthException only when
    // withAccessToken is true; otherwise the request goes on without an access-token header.
    if (accessToken == null) {
        logAccessTokenException(logger)
        if (withAccessToken) throw AuthException("Access token is needed but was null")
    } else if (accessToken.isEmpty()) {
        logAccessTokenEmptyException(logger)
        if (withAccessToken) throw AuthException("Access token is needed but was empty")
    } else {
        header("access-token", accessToken)
    }
}

/**
 * Logs only when the logger's level has info enabled.
 */
private fun logAccessTokenException(logger: AppLogger) {
    if (logger.level.info) logger.logger.log("Error while add header: access-token. access-token not configured in Octopus")
}

private fun logAccessTokenEmptyException(logger: AppLogger) {
    if (logger.level.info) logger.logger.log("Error while add Header: access-token. access-token is empty")
}

/**
 * Any exception from Url parsing becomes null, which prepareGeneralRequest turns into
 * IllegalArgumentException.
 */
private fun parseUrl(url: String): Url? = try {
    Url(url)
} catch (e: Exception) {
    null
}
