/*
 * Reports an authorization event to the log endpoint off the caller's thread: onResult queues
 * performRequest on the injected executor, which builds the request and sends it through the
 * OkHttpExecutor.
 */
package ru.telvolin.sso.network

import android.net.Uri
import java.util.concurrent.ExecutorService
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.network.http.HttpRequest
import ru.telvolin.sso.network.http.OkHttpExecutor
import ru.telvolin.sso.utils.AppExecutor

internal class AuthLogPoster(private val executor: ExecutorService, private val httpClient: OkHttpExecutor) :
    AuthResultListener {
    override fun onResult(details: StartAuthorizeEvent) {
        executor.execute { performRequest(details, this) }
    }

    companion object {
        /**
         * Lives in the companion, so it reaches the HTTP client through the poster argument; the
         * URL carries client_id, state and event as query parameters, and the event's toString
         * text goes as the request body.
         */
        fun performRequest(details: StartAuthorizeEvent, poster: AuthLogPoster) {
            val url =
                Uri.parse(SsoNetworkConfig.getAuthorizationLogUrl())
                    .buildUpon()
                    .appendQueryParameter("client_id", details.clientId)
                    .appendQueryParameter("state", details.state)
                    .appendQueryParameter("event", details.event)
                    .build()
                    .toString()
            val jsonData = details.toString()
            val headers = AppExecutor.buildHeaders(details.clientId)
            val request = HttpRequest("GET", url, headers, jsonData)
            // Any failure is logged and swallowed, so it never reaches the executor task or the
            // listener caller.
            runCatching { poster.httpClient.execute(request) }
                .onSuccess { _ -> }
                .onFailure { error ->
                    ServiceLocator.logger?.log(SSOLog.Error(error.localizedMessage ?: "", SSOLogCategory.HTTP_CLIENT, error))
                }
        }
    }
}
