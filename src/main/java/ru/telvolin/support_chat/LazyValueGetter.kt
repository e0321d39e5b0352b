/*
 * Reads owner.firstLazy.value on each call, exposing the ChannelEventBus as a function.
 */
package ru.telvolin.support_chat

internal class LazyValueGetter(private val owner: LazyDependencyHolder) : () -> ChannelEventBus {
    override fun invoke() = owner.firstLazy.value
}
