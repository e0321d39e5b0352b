/*
 * Runs an HttpRequest synchronously through OkHttp and copies the reply into an HttpResponse. It
 * also logs the call through the ServiceLocator logger when one is set. Request headers are added
 * one by one, and a body is attached only for POST and PUT, typed as application/json. The caller
 * sees every outcome as an HttpResponse, so failures surface only through its code when toResult
 * is called.
 */
package ru.telvolin.sso.network.http

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.utils.AppExecutor
import ru.telvolin.sso.utils.HeaderUtils

internal class OkHttpExecutor(private val client: OkHttpClient) : HttpClient {

    private val jsonType = "application/json".toMediaType()

    /**
     * Never throws for a failed call: any Exception is logged and becomes HttpResponse(), which
     * reads as code 500 with an empty body.
     */
    override fun execute(request: HttpRequest): HttpResponse {

        return try {
            val okHttpRequest = Request.Builder()
                .url(request.url)
                .apply { request.headers.forEach { (name, value) -> addHeader(name, value) } }
                .apply { if (request.method == "POST" || request.method == "PUT") method(request.method, request.body?.toRequestBody(jsonType)) }
                .build()
            // execute() blocks the calling thread until the reply arrives.
            val response = client.newCall(okHttpRequest).execute()

            ServiceLocator.logger?.apply {
                val category = SSOLogCategory.HTTP_CLIENT
                // The logged headers are the request's, not the response's.
                val message = "[${request.method}](${AppExecutor.describe(response).toString()}) ${request.url}\r\nHEADERS: ${request.headers}"
                log(SSOLog.Debug(message, category))
            }

            // string() reads the whole body into memory and consumes it. A null body becomes an
            // empty string.
            val body = response.body?.string().orEmpty()
            HttpResponse(body, response.code, response.message, HeaderUtils.toMap(response.headers))
        } catch (e: Exception) {
            ServiceLocator.logger?.apply {
                val category = SSOLogCategory.HTTP_CLIENT
                val message = "[${request.method}] ${request.url} (${e.message})"
                log(SSOLog.Error(message, category, e))
            }
            HttpResponse()
        }

    }
}
