package ru.telvolin.support_chat

import ru.telvolin.design.SimpleMTSModalCard

/** Posts the PRIMARY result of a restored card on each click of its primary button. */
internal class PrimaryButtonHandler(
    private val fragment: ModalCard,
    private val modalCard: SimpleMTSModalCard,
) : (String?) -> Unit {
    override fun invoke(id: String?) {
        fragment.postModalResult(modalCard, CardButtonStyle.PRIMARY)
    }
}

/** Posts the CANCEL result of a restored card on each click of its cancel button. */
internal class CancelButtonHandler(
    private val fragment: ModalCard,
    private val modalCard: SimpleMTSModalCard,
) : (String?) -> Unit {
    override fun invoke(id: String?) {
        fragment.postModalResult(modalCard, CardButtonStyle.CANCEL)
    }
}
