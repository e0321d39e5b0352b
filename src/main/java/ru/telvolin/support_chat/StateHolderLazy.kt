package ru.telvolin.support_chat

/**
 * Returns the FaqFragment's lazyHolder factory on every call.
 */
class StateHolderLazy(private val owner: FaqFragment) : Function0<FaqViewModelFactory> {

    override fun invoke(): FaqViewModelFactory {
        return owner.lazyHolder
    }
}
