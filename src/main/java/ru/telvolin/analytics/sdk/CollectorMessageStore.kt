/*
 * Sends a protobuf batch to the collector URL on the IO dispatcher and records every attempt,
 * failed or not, as a MessageItem keyed by a fresh request id, held in a small map for lookup and
 * emitted to observers.
 */
package ru.telvolin.analytics.sdk

import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.proto.ListMessageRequest

/**
 * Posts event batches as protobuf to the collector and remembers the recent batches.
 */
internal class CollectorMessageStore(
    private val client: OkHttpClient,
    private val collectorUrl: () -> String?,
) : MessageStore {

    private val sent = ConcurrentHashMap<String, MessageItem>()
    /**
     * No replay, so a collector sees only items emitted after it subscribes; items emitted with no
     * subscriber, or while a slow subscriber's 64-slot buffer is full, are lost because tryEmit
     * does not wait.
     */
    private val messages = MutableSharedFlow<MessageItem>(extraBufferCapacity = HISTORY_SIZE)

    override suspend fun loadMessage(str: String?): MessageItem? = str?.let { sent[it] }

    override suspend fun requestMessages(
        listMessageRequest: ListMessageRequest,
        list: List<Long>,
        str: String?,
    ): MessageResponse = withContext(Dispatchers.IO) {
        val requestId = UUID.randomUUID().toString()
        val url = collectorUrl()
        // A missing or blank URL yields -1 without any network call.
        val code = if (url.isNullOrBlank()) {
            Logger.w(TAG, "Collector url is not set")
            NO_ANSWER
        } else {
            val request = Request.Builder()
                .url(url)
                .header(HEADER_FLOW_ID, str.orEmpty())
                .header(HEADER_REQUEST_ID, requestId)
                .post(listMessageRequest.toByteArray().toRequestBody(PROTOBUF))
                .build()
            try {
                // Blocks the IO thread until the response arrives; use closes it once the status
                // code is read, and only IOException is turned into -1.
                client.newCall(request).execute().use { it.code }
            } catch (e: IOException) {
                Logger.e(TAG, "Send failed: ${e.message}", t = e)
                NO_ANSWER
            }
        }
        val item = MessageItem(requestId, list, System.currentTimeMillis(), code)
        // The history is cleared whole rather than trimmed, so after 64 items it restarts with
        // just the new one and older ids load as null.
        if (sent.size >= HISTORY_SIZE) sent.clear()
        sent[requestId] = item
        messages.tryEmit(item)
        MessageResponse(requestId, code)
    }

    override fun observeMessages(): Flow<MessageItem> = messages

    private companion object {
        const val TAG = "MessageStore"
        const val HISTORY_SIZE = 64
        const val NO_ANSWER = -1
        const val HEADER_FLOW_ID = "X-Flow-Id"
        const val HEADER_REQUEST_ID = "X-Request-Id"
        val PROTOBUF = "application/x-protobuf".toMediaType()
    }
}
