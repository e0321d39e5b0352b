/*
 * Assembles a ChatSocketConfig from DefaultsHolder.defaults on each call. The server address and
 * OkHttpClient come from get, and the logger comes from getOrNull, so logging may be absent.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

object ChatSocketConfigProvider : () -> ChatSocketConfig {

    override operator fun invoke(): ChatSocketConfig {
        val scope = DefaultsHolder.defaults
        return ChatSocketConfig(
            urlProvider = scope.get(typeOf<ChatServerAddress>()) as ChatServerAddress,
            httpClient = scope.get(typeOf<OkHttpClient>()) as OkHttpClient,
            logger = scope.getOrNull(typeOf<ChatLogger>()) as ChatLogger?,
        )
    }

}
