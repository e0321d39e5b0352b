package ru.telvolin.support_chat

class ChatServiceProvider(private val owner: LazyDependencyHolder) : () -> ChatLocalStore {
    override fun invoke(): ChatLocalStore {
        // The Lazy initializes on first access; later calls return that same instance.
        return owner.sixteenthLazy.value
    }
}
