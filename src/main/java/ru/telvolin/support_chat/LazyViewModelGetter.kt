/*
 * Returns the owner's eleventhLazy value cast to SupportConfigNetworkApi; any other type throws
 * ClassCastException.
 */
package ru.telvolin.support_chat

private class LazyViewModelGetter(
    private val owner : LazyDependencyHolder
) : () -> SupportConfigNetworkApi {
    override fun invoke(): SupportConfigNetworkApi {
        return owner.eleventhLazy.value as SupportConfigNetworkApi
    }
}
