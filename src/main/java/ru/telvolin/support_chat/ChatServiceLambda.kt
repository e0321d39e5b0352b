/*
 * Supplies the owner's lazily created AppealsNetworkApi, creating it on first access.
 */
package ru.telvolin.support_chat

class ChatServiceLambda(private val owner: LazyDependencyHolder) :
    () -> AppealsNetworkApi {
    override fun invoke(): AppealsNetworkApi {
        return owner.appealsNetworkApiLazy.value as AppealsNetworkApi
    }
}
