/*
 * Reports a message to a bug-report endpoint by sending it URL-encoded in the log query parameter
 * of an HTTPS GET, off the caller's thread. alarm builds the URL from URL_LOG and encodeMessage,
 * creates a fresh scope for each call, launches the request on the IO dispatcher and returns at
 * once. The outcome is only written through PushSdk.log or PushSdk.err; nothing is returned or
 * retried.
 */
package ru.telvolin.push.unc.utils

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.push.sdk.PushSdk

object AlarmLogger {
    /**
     * Read on every URL_LOG access, so a new value affects only alarm calls made after the change.
     */
    var hostName: String = "notify.operator.example"

    private const val USER_AGENT = "PUSH_SDK_LOGGER"
    private const val UTF_8_ENCODING = "UTF-8"

    internal val URL_LOG: String
        get() = "https://$hostName/api/v1/bug?log="

    internal fun encodeMessage(message: String): String {
        return try {
            URLEncoder.encode(message, UTF_8_ENCODING)
        } catch (ignore: Throwable) {
            return message
        }
    }

    fun alarm(message: String) {
        val scope = getAlarmScope()
        scope.launch(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            try {
                val url = URL(URL_LOG + encodeMessage(message))
                connection = url.openConnection() as HttpURLConnection
                connection.apply {
                    requestMethod = "GET"
                    setRequestProperty("User-Agent", USER_AGENT)
                }

                // Reading responseCode sends the request and waits for the reply; a status such as
                // 404 is logged as an error, not thrown.
                val responseCode = connection.responseCode
                if (responseCode in 200..299) {
                    PushSdk.log("AlarmLogger: success with code $responseCode")
                } else {
                    PushSdk.err("AlarmLogger: error code $responseCode")
                }
            } catch (ex: Exception) {
                PushSdk.err("AlarmLogger: ${ex.message}")
                connection?.errorStream?.close()
            } finally {
                connection?.disconnect()
            }
        }
    }

    private val defaultExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    private fun getAlarmScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + defaultExceptionHandler)
    }
}
