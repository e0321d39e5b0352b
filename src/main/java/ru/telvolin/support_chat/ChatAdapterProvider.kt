package ru.telvolin.support_chat

internal class ChatAdapterProvider(private val parent: ShowImageFragment) : () -> ChatViewModelFactory7 {
    /**
     * Each call builds a new factory bound to the same parent fragment.
     */
    override fun invoke(): ChatViewModelFactory7 {
        return ChatViewModelFactory7(parent)
    }
}
