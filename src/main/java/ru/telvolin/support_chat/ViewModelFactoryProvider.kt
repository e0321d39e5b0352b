package ru.telvolin.support_chat

private class ViewModelFactoryProvider(
    private val source : AppealsFragment
) : () -> ChatViewModelFactory6 {
    /**
     * A new factory is created on each call, bound to the source fragment.
     */
    override fun invoke(): ChatViewModelFactory6 {
        return ChatViewModelFactory6(source)
    }
}
