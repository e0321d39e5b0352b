/*
 * Hands out the IdTokenCache held by the holder's idTokenCacheLazy, read on each call.
 */
package ru.telvolin.support_chat

internal class ComponentViewModelProvider(
    private val component: LazyDependencyHolder,
) : () -> IdTokenCache {
    override fun invoke(): IdTokenCache {
        return component.idTokenCacheLazy.value
    }
}
