/*
 * Returns the value of the owner's sixteenthLazy, which is created on first access and reused
 * after that.
 */
package ru.telvolin.support_chat

class ChatServiceProvider(private val owner: LazyDependencyHolder) : () -> ChatDatabaseContract {
    override fun invoke(): ChatDatabaseContract {
        return owner.sixteenthLazy.value
    }
}
