package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

/**
 * Resolves dependencies from SupportChatDi.container on every call, so each invocation builds a
 * new backend.
 */
object ChatBackendFactory : () -> Any {
    override fun invoke(): Any {
        val container = SupportChatDi.container
        val productConfig = container.get(typeOf<ProductConfig>()) as ProductConfig
        // The TEST product id gets the mock history source, where ChatDebugSettings is optional
        // and may be null.
        return if (productConfig.id == ProductType.TEST.id) {
            MockHistoryDataSource(
                eventLogger = container.get(typeOf<EventLogger>()) as EventLogger,
                chatDebugSettings = container.getOrNull(typeOf<ChatDebugSettings>()) as ChatDebugSettings?,
                messageMapper = container.get(typeOf<MessageMapper>()) as MessageMapper
            )
        } else {
            HistoryRepositoryImpl(
                service = container.get(typeOf<HistoryNetworkApi>()) as HistoryNetworkApi,
                messageMapper = container.get(typeOf<MessageMapper>()) as MessageMapper
            )
        }
    }
}
