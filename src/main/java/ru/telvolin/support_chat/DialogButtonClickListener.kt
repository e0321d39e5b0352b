/*
 * Click listener that posts a secondary-button result for a modal card, reading the card from a
 * shared reference at click time.
 */
package ru.telvolin.support_chat

import android.view.View
import kotlin.jvm.internal.Ref
import ru.telvolin.design.SimpleMTSModalCard

internal class DialogButtonClickListener(
    private val presenter: ModalCard,
    private val dialogRef: Ref.ObjectRef<SimpleMTSModalCard?>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Reading the reference on each click lets the dialog be assigned after this listener is
        // created; an empty reference throws instead of posting.
        val dialog = dialogRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")
        presenter.postModalResult(
            dialog,
            CardButtonStyle.SECONDARY,
        )
    }
}
