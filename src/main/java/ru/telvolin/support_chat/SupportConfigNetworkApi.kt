/*
 * Fetches one product's support config from the chat server with a blocking OkHttp GET. The result
 * is a SuccessResult holding the parsed SupportConfigDto, or an ErrorResult. loadConfig builds the
 * api/config request, toErrorResult handles unsuccessful status codes and parseConfig handles the
 * body. Failures that toErrorResult or the catch blocks handle are logged through the optional
 * logger, and every failure is wrapped in GenericChatException with code 2.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ru.telvolin.support_chat.data.network.dto.SupportConfigDto
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal class SupportConfigNetworkApi(
    private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val urlProvider: ChatServerAddress,
    private val userDataWrapper: TextWrapper,
    private val productId: String,
    private val logger: ChatLogger?,
) {
    /**
     * Asks the chat server for the product's support config; a network failure becomes ErrorResult.
     */
    fun loadConfig(): AbstractValueSupplier {
        // productId is sent as the channelName query parameter.
        val request = Request.Builder()
            .url(
                urlProvider.newUrlBuilder()
                    .addPathSegment("api")
                    .addPathSegment("config")
                    .addQueryParameter("channelName", productId)
                    .build()
            )
            .addHeader("Accept", "application/json")
            .get()
            .build()
        return try {
            // execute blocks the calling thread; use closes the response on every path, after the
            // body is read or the error is built.
            okHttpClient.newCall(request).execute().use { if (it.isSuccessful) parseConfig(it) else it.toErrorResult() }
        } catch (e: IOException) {
            // IOException covers connection and timeout failures from execute.
            logger?.d(message = "Loading config error: ${e.stackTraceToString()}", tag = TAG)
            ErrorResult(GenericChatException(e, 2))
        }
    }

    fun Response.toErrorResult(): ErrorResult {
        logger?.d(message = "Loading config error: $code", tag = TAG)
        // The HTTP status, for example 404, becomes the inner exception's message "404".
        return ErrorResult(GenericChatException(Exception(code.toString()), 2))
    }

    /**
     * A JsonSyntaxException turns into ErrorResult. A null or empty body makes fromJson return null,
     * which also turns into ErrorResult.
     */
    fun parseConfig(response: Response): AbstractValueSupplier {
        return try {
            val configString = response.body?.string()
            val config = gson.fromJson(configString, SupportConfigDto::class.java)
                ?: return ErrorResult(GenericChatException(Exception("Empty config"), 2))
            return SuccessResult(config)
        } catch (e: JsonSyntaxException) {
            logger?.d(message = "Loading config error: ${e.stackTraceToString()}", tag = TAG)
            // The syntax exception is wrapped once more before it is passed to
            // GenericChatException.
            ErrorResult(GenericChatException(Exception(e), 2))
        }
    }

    companion object {
        private const val TAG = "SupportConfigNetworkApi"
    }
}
