/*
 * A supplier that returns the owner's twentySeventhLazy value, initialising it on first access.
 */
package ru.telvolin.support_chat

internal class ChatRepositoryLambda2(
    private val owner: LazyDependencyHolder
) : () -> Any? {

    override fun invoke(): Any? {
        return owner.twentySeventhLazy.value
    }
}
