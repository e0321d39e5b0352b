/*
 * Sends the camera screen's attachment selection back to the parent fragment manager and then
 * navigates back. The result goes under the fragment's resultKey, with the bundle key
 * "CameraPreviewFragment:selection_result".
 */
package ru.telvolin.support_chat

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class AttachmentResultHandler(private val receiver: CameraPreviewFragment) :
    (AttachmentSelectionResult) -> Unit {
    override fun invoke(result: AttachmentSelectionResult) {
        val arg: AttachmentSelectionResult = result
        val fm: FragmentManager = receiver.parentFragmentManager
        val key = receiver.resultKey
        fm.setFragmentResult(
            key,
            bundleOf("CameraPreviewFragment:selection_result" to arg)
        )
        // Logging is skipped when the lazy value is null.
        val log = receiver.cameraSettingsLazy.value
        if (log != null) {
            log.d(
                null,
                "Attachment result is set " + result.attachments,
                "CameraPreviewFragment"
            )
        }
        // The back callback is disabled before the back press is dispatched, so this fragment's
        // callback does not catch the navigation it starts.
        receiver.backCallback.isEnabled = false
        BackDispatcherProvider.provide(receiver).onBackPressed()
        return
    }
}
