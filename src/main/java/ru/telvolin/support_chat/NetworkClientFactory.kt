/*
 * Builds a new SupportConfigNetworkApi on every call from objects held in DefaultsHolder.defaults:
 * HTTP client, Gson, server address, user-data wrapper, product ID and logger.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import kotlin.reflect.typeOf
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal object NetworkClientFactory : () -> SupportConfigNetworkApi {
    override fun invoke(): SupportConfigNetworkApi {
        val container = DefaultsHolder.defaults
        // Each required entry is cast to its type. Only ChatLogger goes through getOrNull and a
        // nullable cast, and only productId is read from ProductConfig.
        return SupportConfigNetworkApi(
            okHttpClient = container.get(typeOf<OkHttpClient>()) as OkHttpClient,
            gson = container.get(typeOf<Gson>()) as Gson,
            urlProvider = container.get(typeOf<ChatServerAddress>()) as ChatServerAddress,
            userDataWrapper = container.get(typeOf<TextWrapper>()) as TextWrapper,
            productId = (container.get(typeOf<ProductConfig>()) as ProductConfig).productId,
            logger = container.getOrNull(typeOf<ChatLogger>()) as ChatLogger?,
        )
    }
}
