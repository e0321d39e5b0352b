/*
 * Fetches one page of chat history over HTTP and turns the outcome into a HistoryResult.
 * buildRequest assembles the GET URL from the server address, product id, chat version and an
 * optional trace id. fetchHistory then executes that request synchronously. A 2xx body is parsed
 * by Gson into HistoryDto payloads, other status codes go through parseError, and IOExceptions go
 * through handleFailure.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import ru.telvolin.support_chat.data.network.dto.HistoryDto
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class HistoryNetworkApi(
    private val httpClient: OkHttpClient,
    private val gson: Gson,
    internal val logger: ChatLogger?,
    private val exceptionMapper: EffectMarker,
    internal val idTokenRepository: IdTokenCache,
    private val urlProvider: ChatServerAddress,
    private val productId: String,
    private val userDataWrapper: TextWrapper
) {
    @Volatile
    @JvmField
    var cancelled = false

    /**
     * Blocks the calling thread; an IOException from the call or from reading the body inside
     * parseHistory is caught and mapped by handleFailure.
     */
    fun fetchHistory(request: Request): HistoryResult {
        return try {
            logger?.d(message = request.describeRequest(), tag = TAG)
            val response = httpClient.newCall(request).execute()
            response.use {
                logger?.d(message = it.toString(), tag = TAG)
                if (!it.isSuccessful) {
                    parseError(it)
                } else {
                    parseHistory(it)
                }
            }
        } catch (e: IOException) {
            handleFailure(e)
        }
    }

    /**
     * Logs through the exception mapper, which must be a ChatLoggerHolder or the cast throws
     * ClassCastException.
     */
    private fun handleFailure(e: IOException): HistoryResult {
        (exceptionMapper as ChatLoggerHolder).logger?.e(e)

        // Unknown host and socket timeout are wrapped as WrappedErrorException; any other
        // IOException becomes GenericChatException with the argument 2.
        val exception = when (e) {
            is UnknownHostException -> WrappedErrorException(e)
            is SocketTimeoutException -> WrappedErrorException(e)
            else -> GenericChatException(e, 2)
        }

        return ErrorResult(exception)
    }

    fun buildRequest(traceId: String?): Request {
        val urlBuilder = HttpUrl.Builder()
            .scheme(urlProvider.scheme)
            .host(urlProvider.host)
            .port(urlProvider.port)
            .addPathSegment("api")
            .addPathSegment("histories")
            .addQueryParameter(CHANNEL_NAME, productId)

        val version = CHAT_VERSION
        val data = userDataWrapper.text
        urlBuilder.addQueryParameter(CHAT_VERSION_INFO, version)

        traceId?.let {
            urlBuilder.addQueryParameter(MESSAGE_ID, it)
        }

        // The first page is requested larger than the following ones
        val url = urlBuilder
            .addQueryParameter(PAGE_SIZE, if (traceId == null) PAGE_FIRST_SIZE else PAGE_COUNT)
            .build()

        return Request.Builder()
            .url(url)
            .get()
            .build()
    }

    @Throws(IOException::class)
    fun parseHistory(it: Response): HistoryResult {
        val json = it.body?.string()
        // A null body makes Gson return null, and malformed JSON throws JsonSyntaxException; both
        // end as an empty array, so the caller gets an empty success instead of an error.
        val responsesArray = try {
            gson.fromJson(json, Array<HistoryDto>::class.java) ?: emptyArray()
        } catch (exception: JsonSyntaxException) {
            emptyArray()
        }
        // Only each DTO's payload is kept, in the order the server sent them.
        return SuccessResult(responsesArray.map(HistoryDto::payload))
    }

    companion object {
        private const val TAG = "HistoryNetworkApi"
        private const val CHAT_VERSION = "3.2.2"
        private const val PAGE_FIRST_SIZE = "40"
        private const val PAGE_COUNT = "20"
        private const val PAGE_SIZE = "pageSize"
        private const val MESSAGE_ID = "messageId"
        private const val CHANNEL_NAME = "channelName"
        private const val CHAT_VERSION_INFO = "chatVersion"

        @JvmStatic
        fun parseError(it: Response): HistoryResult = when (it.code) {
            401 -> {
                val exception = Exception(it.code.toString())
                ErrorResult(NetworkException())
            }
            404 -> {
                SuccessResult(emptyList<Any>())
            }
            else -> {
                val exception = Exception(it.code.toString())
                ErrorResult(GenericChatException(exception, 2))
            }
        }
    }

}
