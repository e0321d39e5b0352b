/*
 * Sends each log message as the body of a POST to a fixed collector endpoint, through the injected
 * executor, with headers built from the message's client id. A reply code other than 200 or 201
 * becomes an HttpException. Any failure, including that one, is logged through the shared logger
 * under the SYSTEM category and then rethrown.
 */
package ru.telvolin.sso.logger.writer

import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.HttpException
import ru.telvolin.sso.logger.LogMessage
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.network.http.HttpClient
import ru.telvolin.sso.network.http.HttpRequest
import ru.telvolin.sso.network.http.OkHttpExecutor
import ru.telvolin.sso.utils.AppExecutor

internal class HttpLogWriter(httpClient: OkHttpExecutor) : LogWriter {
    companion object {
        private val successCodes = listOf(201, 200)
    }

    /**
     * Held as the HttpClient interface, so only execute is used here.
     */
    private val httpClient: HttpClient = httpClient

    override fun write(logMessage: LogMessage) {
        val data = logMessage.toText()
        val headers = AppExecutor.createHeaders(logMessage.clientId)
        val request = HttpRequest("POST", "https://log-collector.example/ssolog", headers, data)
        try {
            val response = httpClient.execute(request)
            response.apply {
                // Example: a 204 reply is not in the list, so it raises the exception with the
                // code, message and body in its text.
                if (!successCodes.contains(responseCode)) {
                    throw HttpException(
                        "Bad response code ($responseCode, $responseMessage)\r\n\r\n$body",
                        "https://log-collector.example/ssolog",
                        this.headers.toString()
                    )
                }
            }
        } catch (e: Exception) {
            ServiceLocator.logger?.log(SSOLog.Error("Error on send log", SSOLogCategory.SYSTEM, e))
            // Rethrown after logging, so write never hides a send failure from its caller.
            throw e
        }
    }
}
