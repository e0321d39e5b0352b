/*
 * Builds the FAQ view-model factory from the defaults container, using the product id of the
 * resolved product config and the resolved FAQ URL provider.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider

object FaqRepositoryFactory : Function0<FaqViewModelFactory> {
    override fun invoke(): FaqViewModelFactory {
        val container = DefaultsHolder.defaults
        return FaqViewModelFactory(
            productId = (container.resolve(typeOf<ProductConfig>()) as ProductConfig).productId,
            urlProvider = container.resolve(typeOf<FaqUrlProvider>()) as FaqUrlProvider
        )
    }
}
