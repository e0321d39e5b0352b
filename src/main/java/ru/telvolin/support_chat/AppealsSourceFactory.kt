/*
 * Builds the appeals data source from the DefaultsHolder registry, picking the implementation from
 * the resolved ProductConfig. The unnamed constructor arguments are resolved by their inferred
 * parameter types, so the registry must hold each of those types when invoke runs.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

internal object AppealsSourceFactory : Function0<AppealsApiContract> {
    override operator fun invoke(): AppealsApiContract {
        val defaultsHolder = DefaultsHolder.defaults
        val productConfig = defaultsHolder.resolve<ProductConfig>()
        // Only the TEST product id gets the mock source, and only that source takes
        // ChatDebugSettings, which may be absent (null). Any other id gets the network API.
        return if (productConfig.productId == ProductType.TEST.id) {
            MockAppealsSource(
                defaultsHolder.resolve(),
                defaultsHolder.resolve(),
                defaultsHolder.resolveOrNull<ChatDebugSettings>()
            )
        } else {
            AppealsNetworkApi(
                defaultsHolder.resolve(),
                defaultsHolder.resolve()
            )
        }
    }
}
