/*
 * Click callback that reports the modal card's result as a secondary-button press; the received id
 * is ignored.
 */
package ru.telvolin.support_chat

import ru.telvolin.design.SimpleMTSModalCard

internal class SecondaryCardClickHandler(
    private val fragment: ModalCard,
    private val modalCard: SimpleMTSModalCard
) : (String) -> Unit {
    override fun invoke(id: String) {
        fragment.postModalResult(
            modalCard,
            CardButtonStyle.SECONDARY,
        )
    }
}
