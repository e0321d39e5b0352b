package ru.telvolin.support_chat

import kotlin.jvm.internal.Ref
import ru.telvolin.design.SimpleMTSModalCard

/**
 * Invoking before the card is assigned throws, as reading an unset lateinit property would.
 */
internal class DismissDialogAction(
    private val host: ModalCard,
    private val dialog: Ref.ObjectRef<SimpleMTSModalCard?>
) : () -> Unit {
    override fun invoke() {
        // The dialog is assigned after this action is created, so it is read only on invocation
        val card = dialog.element
            ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")
        host.postModalResult(card, null)
    }
}
