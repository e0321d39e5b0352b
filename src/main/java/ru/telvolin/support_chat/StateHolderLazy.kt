package ru.telvolin.support_chat

class StateHolderLazy(private val owner: FaqFragment) : Function0<ChatViewModelFactory8> {

    override fun invoke(): ChatViewModelFactory8 {
        // Unchecked cast; a holder of another type throws ClassCastException here.
        return owner.lazyHolder
    }
}
