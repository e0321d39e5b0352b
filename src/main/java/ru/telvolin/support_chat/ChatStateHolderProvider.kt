package ru.telvolin.support_chat

internal object ChatStateHolderProvider : () -> ChatViewModelFactory2 {
    /**
     * Each call returns a new factory. Nothing is cached.
     */
    override fun invoke(): ChatViewModelFactory2 = ChatViewModelFactory2()
}
