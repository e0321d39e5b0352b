/*
 * Delivers an attachment selection to the dialog's parent fragment manager as a fragment result
 * under the dialog's request key, then dismisses the dialog.
 */
package ru.telvolin.support_chat

import androidx.core.os.bundleOf

internal class AttachmentSelectionResultAdapter(
    private val receiver: AttachmentSelectionDialog
) : suspend (AttachmentSelectionResult) -> Unit {

    override suspend fun invoke(
        value: AttachmentSelectionResult
    ) {
        val selectionResult =
            bundleOf("ImageSelectionBottomSheet:selection_result" to value)
        receiver.parentFragmentManager.setFragmentResult(
            receiver.fragmentRequestKey,
            selectionResult
        )
        // The result is set before dismissing.
        receiver.dismiss()
    }
}
