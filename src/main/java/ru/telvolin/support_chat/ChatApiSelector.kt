/*
 * Picks the chat backend by product id: SupportConfigProvider for ProductType.TEST, otherwise
 * ChatRemoteRepository, both built from resolved dependencies.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.ProductType

internal object ChatApiSelector : Function0<Any> {

    override fun invoke(): Any = if (ServiceLocator.resolver.resolve<ProductConfig>().productId == ProductType.TEST.id) {
        SupportConfigProvider(ServiceLocator.resolver.resolve())
    } else {
        ChatRemoteRepository(ServiceLocator.resolver.resolve(), ServiceLocator.resolver.resolve())
    }
}
