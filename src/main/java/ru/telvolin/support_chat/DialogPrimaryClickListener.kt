/*
 * Forwards a primary-button click to the owning ModalCard along with the dialog held in a shared
 * reference.
 */
package ru.telvolin.support_chat

import android.view.View
import kotlin.jvm.internal.Ref
import ru.telvolin.design.SimpleMTSModalCard

internal class DialogPrimaryClickListener(
    private val owner: ModalCard,
    private val dialog: Ref.ObjectRef<SimpleMTSModalCard?>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The reference must be filled before any click, because an empty one throws instead of
        // posting a result.
        owner.postModalResult(
            dialog.element
                ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized"),
            CardButtonStyle.PRIMARY
        )
    }
}
