/*
 * Derives the chat websocket endpoint and its HTTP client from a shared server address and client.
 */
package ru.telvolin.support_chat

import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class ChatSocketConfig(
    urlProvider: ChatServerAddress,
    httpClient: OkHttpClient,
    val logger: ChatLogger? = null,
) {

    val baseUrl: HttpUrl = urlProvider.newUrlBuilder()
        .addPathSegment("ws")
        .addPathSegment("chat")
        .build()

    /**
     * A derived client with a 30-second ping interval; the passed client stays unchanged.
     */
    val client: OkHttpClient = httpClient.newBuilder()
        .pingInterval(30, TimeUnit.SECONDS)
        .build()
}
