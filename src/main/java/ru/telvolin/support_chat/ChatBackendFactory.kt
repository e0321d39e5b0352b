/*
 * Builds the history data source from the DI container. It picks a mock source when the product
 * config's id equals the TEST product type, and the network-backed repository otherwise. Both
 * branches take the container's HistoryMessageMapper.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

object ChatBackendFactory : () -> Any {
    /**
     * Each call reads the container again and returns a new instance; nothing is cached here.
     */
    override fun invoke(): Any {
        val container = SupportChatDi.container
        val productConfig = container.get(typeOf<ProductConfig>()) as ProductConfig
        return if (productConfig.id == ProductType.TEST.id) {
            // Debug settings are read with getOrNull and cast to a nullable type, so this branch
            // accepts their absence.
            MockHistoryDataSource(
                mockDateSource = container.get(typeOf<ChatEventLogger>()) as ChatEventLogger,
                debugSettings = container.getOrNull(typeOf<ChatDebugSettings>()) as ChatDebugSettings?,
                mapper = container.get(typeOf<HistoryMessageMapper>()) as HistoryMessageMapper
            )
        } else {
            HistoryRepositoryImpl(
                api = container.get(typeOf<HistoryNetworkApi>()) as HistoryNetworkApi,
                mapper = container.get(typeOf<HistoryMessageMapper>()) as HistoryMessageMapper
            )
        }
    }
}
