/*
 * Handles clicks on a modal card's cancel button by reporting a cancel result to the presenter,
 * together with the dialog held in a shared reference.
 */
package ru.telvolin.support_chat

import android.view.View
import kotlin.jvm.internal.Ref
import ru.telvolin.design.SimpleMTSModalCard

internal class CancelDialogClickListener(
    private val presenter: ModalCard,
    private val dialogRef: Ref.ObjectRef<SimpleMTSModalCard?>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The reference must be filled before any click arrives; if it is still empty, the click
        // throws UninitializedPropertyAccessException.
        presenter.postModalResult(
            dialogRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized"),
            CardButtonStyle.CANCEL
        )
    }
}
