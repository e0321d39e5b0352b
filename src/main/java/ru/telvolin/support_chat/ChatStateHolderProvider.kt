package ru.telvolin.support_chat

internal object ChatStateHolderProvider : () -> ChatDatabaseFactory {
    /**
     * Each call returns a new factory. Nothing is cached.
     */
    override fun invoke(): ChatDatabaseFactory = ChatViewModelFactory2()
}
