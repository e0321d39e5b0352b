package ru.telvolin.support_chat

internal class LazyChatStateGetter(private val lazyHolder: LazyViewModelHolder) : () -> ChatViewModelFactory3 {

    /**
     * Reads lazyFactory.value on every call rather than capturing it at construction.
     */
    override fun invoke(): ChatViewModelFactory3 = lazyHolder.lazyFactory.value

}
