/*
 * Returns the holder's apiClientLazy value each time it is invoked.
 */
package ru.telvolin.support_chat

internal class ChatStateProvider(
    private val self: LazyDependencyHolder
) : () -> ApiClient {
    override operator fun invoke(): ApiClient {
        return self.apiClientLazy.value
    }
}
