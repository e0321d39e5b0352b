/*
 * Sends one HTTP request with a JSON content type, once a valid access token is available, and
 * returns the parsed reply as a ResultNet. Token states come from tokenObserver. Each state runs
 * through mapLatest, and only a Valid state leads to a request. The request is built with
 * prepareRequest and executed, and its body is read as BaseResponseNet<EmptyObj>. The first
 * non-null result ends the collection.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfoImpl
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * The default header and parameter maps are new empty maps on each call.
 */
internal suspend inline fun RefreshClient.setPdfPositionRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout? = null,
    requestHeaders: Map<String, String> = hashMapOf(),
    params: Map<String, String> = hashMapOf(),
    withAccessToken: Boolean = true,
): ResultNet<EmptyObj> {
    val ktorClient = ktorClient
    // The caller's context is captured outside the flow, so the check in the CancellationException
    // handler tests the caller and not mapLatest's inner block.
    val context = currentCoroutineContext()
    // mapLatest cancels a request still running for an earlier token state when a newer state is
    // emitted.
    return ktorClient.tokenObserver(true).mapLatest { validation ->
        // Only a valid token state leads to a request; other states are skipped
        val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
        val token = valid.token
        try {
            val client = ktorClient.baseHttpClient
            val builder = HttpRequestBuilder()
            builder.prepareRequest(
                path = path,
                requestType = requestType,
                contentType = ContentType.Application.Json,
                timeoutInfo = timeoutInfo,
                requestHeaders = requestHeaders,
                params = params,
                withAccessToken = withAccessToken,
                logger = ktorClient.appLogger,
                defaultHeaders = ktorClient.defaultHeaders,
                hostUrl = ktorClient.hostUrl,
                accessToken = token
            )
            val response = HttpStatement(builder, client).execute()
            response.responseTime.timestamp
            response.requestTime.timestamp
            try {
                val statusCode = response.status.toStatusCode()
                // The nullable reified type gives the deserializer the full generic target,
                // BaseResponseNet<EmptyObj>?.
                val type = typeOf<BaseResponseNet<EmptyObj>?>()
                @Suppress("UNCHECKED_CAST")
                val body = response.call.bodyNullable(
                    typeInfoImpl(type.javaType, BaseResponseNet::class, type)
                ) as BaseResponseNet<EmptyObj>?
                val result = ResultNet(statusCode, body)
                ktorClient.onSuccessResponse(
                    ResponseInfoNet(
                        response.request.url.toString(),
                        response.responseTime.timestamp - response.requestTime.timestamp
                    )
                )
                result
            } catch (e: Throwable) {
                ResultNet<EmptyObj>(response.status.toStatusCode(), null, e)
            }
        } catch (e: CancellationException) {
            // If only mapLatest cancelled this block, it returns null, and filterNotNull lets the
            // newer state's result win.
            if (!context.isActive) throw e
            null
        } catch (e: Exception) {
            // Other failures before a response arrives become whatever result onGetException
            // returns.
            ktorClient.onGetException(e)
        }
    }.filterNotNull().first()
}
