/*
 * Loads the user's appeals with one blocking OkHttp call and turns the outcome into an
 * ApiCallResult. A 2xx body is parsed by Gson as an array of AppealDto; 401 becomes
 * UnauthorizedError; other codes and IOException become RequestError. Each step is logged through
 * the optional logger under one tag.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ru.telvolin.support_chat.data.network.dto.AppealDto
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal class AppealsApi(
    private val httpClient: OkHttpClient,
    private val gson: Gson,
    val idTokenRepository: IdTokenCache,
    val urlProvider: ChatServerAddress,
    val productId: String,
    val logger: ChatLogger?
) {

    /**
     * Функция загрузки обращений
     * */
    fun fetchAppeals(request: Request): ApiCallResult<List<AppealDto>> = try {
        logger?.d(message = request.describeRequest(), tag = TAG)
        // execute blocks the calling thread until the server answers or the call fails.
        val response = httpClient.newCall(request).execute()
        // use closes the response on every path, so the body must be read inside this block.
        response.use { r ->
            logger?.d(message = r.toString(), tag = TAG)
            if (r.isSuccessful) {
                parseAppeals(r)
            } else {
                // Если получаем ошибку - прокидываем её дальше
                r.toErrorResult()
            }
        }
    } catch (e: IOException) {
        logger?.d(message = "Loading appeals error: ${e.stackTraceToString()}", tag = TAG)
        // An IOException thrown while reading the body in parseAppeals also ends up here, since
        // that read runs inside this try.
        ErrorResult(RequestError(e))
    }

    /**
     * Функция разбора ошибки и создания соответсвующего результата
     * */
    private fun Response.toErrorResult(): ApiCallResult<List<AppealDto>> = when (code) {
        // 401 gets its own error type so callers can tell an expired or missing token from other
        // failures.
        HTTP_UNAUTHORIZED -> {
            logger?.d(message = "Loading appeals error: Unauthorized", tag = TAG)
            Exception(code.toString())
            ErrorResult(UnauthorizedError())
        }
        else -> {
            logger?.d(message = "Loading appeals error: $code", tag = TAG)
            ErrorResult(RequestError(Exception(code.toString())))
        }
    }

    /**
     * Функция разбора ответа сервера
     * */
    private fun parseAppeals(response: Response): ApiCallResult<List<AppealDto>> =
        try {
            // A missing body or the JSON literal null makes fromJson return null, which becomes
            // "Empty body"; a body of [] gives Success with an empty list.
            gson.fromJson(response.body?.string(), Array<AppealDto>::class.java)
                ?.let { ApiCallResult.Success(it.asList()) } ?: ErrorResult(RequestError(Exception("Empty body")))
        } catch (e: JsonSyntaxException) {
            logger?.d(message = "Loading appeals error: ${e.stackTraceToString()}", tag = TAG)
            ErrorResult(RequestError(Exception(e)))
        }

    private companion object {

        /**
         * Тэг для логирования
         * */
        private const val TAG = "AppealsNetworkApi"
    }
}
