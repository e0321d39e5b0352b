package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.school.SchoolMetadataModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun requestSchoolBookPosition(
    refreshClient: RefreshClient,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, Any>,
    params: Map<String, Any?>,
    withAccessToken: Boolean,
): ResultNet<SchoolMetadataModelNet> {
    val client = refreshClient.ktorClient
    // Captured outside the flow so that isActive later reflects the caller's coroutine, not the
    // mapLatest block that a new token emission cancels.
    val context = currentCoroutineContext()
    // mapLatest cancels an in-flight request when a newer token arrives, and first() stops
    // collecting after the first non-null result.
    val result = client.tokenObserver(needToWaitTokenRefresh = true)
        .mapLatest { tokenResult ->
            when (tokenResult) {
                is RequestValidation.Valid -> {
                    try {
                        val httpClient = client.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeoutInfo,
                            requestHeaders,
                            params,
                            withAccessToken,
                            client.appLogger,
                            client.defaultHeaders,
                            client.hostUrl,
                            tokenResult.token,
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        response.responseTime.timestamp
                        response.requestTime.timestamp
                        // Any failure while reading the body is reported together with the response status
                        try {
                            val statusCode = response.status.toStatusCode()
                            val responseBody = response.body<BaseResponseNet<SchoolMetadataModelNet>?>()
                            val resultNet = ResultNet<SchoolMetadataModelNet>(statusCode, responseBody)
                            // serverTime is the gap between the two timestamps, e.g. request at
                            // 1000 and response at 1250 gives 250.
                            client.onSuccessResponse(
                                ResponseInfoNet(
                                    url = response.request.url.toString(),
                                    serverTime = response.responseTime.timestamp - response.requestTime.timestamp,
                                )
                            )
                            resultNet
                        } catch (e: Throwable) {
                            ResultNet<SchoolMetadataModelNet>(response.status.toStatusCode(), error = e)
                        }
                    } catch (e: CancellationException) {
                        // Cancelled only by a newer token emission, so null is dropped by
                        // filterNotNull and the next attempt's result is used. If the caller
                        // itself was cancelled, the exception is rethrown.
                        if (context.isActive) null
                        else {
                            throw e
                        }
                    } catch (e: Exception) {
                        client.onGetException(e)
                    }
                }

                else -> null
            }

        }.filterNotNull().first()

    return result
}
