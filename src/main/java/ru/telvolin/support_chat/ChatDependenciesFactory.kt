/*
 * Builds a HistoryNetworkApi from the shared DefaultsHolder.defaults container, and each invoke
 * constructs a new instance. The logger is resolved with resolveOrNull, so the API may get no
 * logger, while every other dependency uses resolve. Only productId is taken from the resolved
 * ProductConfig, not the whole config.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal class ChatDependenciesFactory :
    Function0<HistoryNetworkApi> {
    companion object {
        /**
         * One shared factory object, usable wherever a () -> HistoryNetworkApi is expected.
         */
        val instance = ChatDependenciesFactory()
    }

    override fun invoke(): HistoryNetworkApi {
        val container = DefaultsHolder.defaults

        return HistoryNetworkApi(
            httpClient = container.resolve<OkHttpClient>(),
            gson = container.resolve<Gson>(),
            logger = container.resolveOrNull<ChatLogger>(),
            exceptionMapper = container.resolve(),
            idTokenRepository = container.resolve(),
            urlProvider = container.resolve(),
            productId = container.resolve<ProductConfig>().productId,
            userDataWrapper = container.resolve()
        )
    }
}
