/*
 * Closes the given modal card by posting a null result for it to the modal controller.
 */
package ru.telvolin.support_chat

import ru.telvolin.design.SimpleMTSModalCard

internal class ModalCardDismisser(
    private val controller: ModalCard,
    private val card: SimpleMTSModalCard
) : Function1<Function0<Unit>, Unit> {
    override fun invoke(p1: Function0<Unit>) {
        controller.postModalResult(card, null)
    }
}
