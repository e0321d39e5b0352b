/*
 * Builds an AppealsApi from dependencies in the shared defaults container each time it is invoked.
 * The HTTP client, Gson, token cache, server address and product configuration are resolved as
 * required values, while the chat logger is optional.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import kotlin.reflect.typeOf
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal object AppealsApiFactory : () -> AppealsApi {
    override fun invoke(): AppealsApi {
        // Only productId is taken from ProductConfig. The logger is cast to a nullable type, so a
        // missing logger is passed to AppealsApi as null.
        val container = DefaultsHolder.defaults
        return AppealsApi(
            container.resolve(typeOf<OkHttpClient>()) as OkHttpClient,
            container.resolve(typeOf<Gson>()) as Gson,
            container.resolve(typeOf<IdTokenCache>()) as IdTokenCache,
            container.resolve(typeOf<ChatServerAddress>()) as ChatServerAddress,
            (container.resolve(typeOf<ProductConfig>()) as ProductConfig).productId,
            container.resolveOrNull(typeOf<ChatLogger>()) as ChatLogger?
        )
    }
}
