package ru.telvolin.support_chat

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import ru.telvolin.support_chat.publicapi.settings.ChatUrl

/**
 * Where the chat server is: the host of the [chatUrl] environment over https, unless [serverUrl]
 * (a setting, e.g. "http://127.0.0.1:8080/") points elsewhere; then its scheme, host and port are
 * used for the socket, history, files and appeals alike.
 */
class ChatServerAddress(
    val chatUrl: ChatUrl?,
    serverUrl: String? = null,
) {
    private val base: HttpUrl = serverUrl?.toHttpUrl() ?: "https://${hostOf(chatUrl)}/".toHttpUrl()

    val scheme: String get() = base.scheme
    val host: String get() = base.host
    val port: Int get() = base.port

    /** Host the TLS provider pins certificates for. */
    fun serverUrlHost(): String = host

    /** A builder at the server's root, with its scheme, host and port. */
    fun newUrlBuilder(): HttpUrl.Builder = HttpUrl.Builder().scheme(scheme).host(host).port(port)

    private companion object {
        fun hostOf(chatUrl: ChatUrl?): String = when (chatUrl) {
            ChatUrl.MOCK -> "mock.online-chat.example"
            ChatUrl.DEV -> "dev.online-chat.example"
            ChatUrl.DEMO -> "demo.online-chat.example"
            ChatUrl.STAGE -> "stage.online-chat.example"
            // A null chatUrl falls back to the production host.
            ChatUrl.PROD, null -> "support.example"
        }
    }
}
