/*
 * Returns the appeals view model from the holder's lazy, which creates it on first access.
 */
package ru.telvolin.support_chat

internal class ChatViewModelGetter(
    private val owner: ChatScreenHolder
) : Function0<AppealsViewModel> {
    override fun invoke(): AppealsViewModel =
        owner.viewModelLazy.value
}
