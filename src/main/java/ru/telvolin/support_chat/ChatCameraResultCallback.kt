/*
 * Handles the camera result for the chat screen, acting on the photo URI stored on the fragment
 * before launch. A good photo is published as the "image_request" fragment result and the preview
 * screen is opened. An oversized or dismissed photo is handed to the view model, and a dismissal
 * also reopens the attach dialog.
 */
package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.channels.trySendBlocking

internal class ChatCameraResultCallback(
    private val fragment : ChatFragment
) : ActivityResultCallback<CameraPhotoContractResult> {
    override fun onActivityResult(result: CameraPhotoContractResult) {
        // Nothing happens when no URI is pending, and clearing it first keeps a second callback
        // from reusing the same URI.
        fragment.photoUri?.let { uri ->
            fragment.photoUri = null
            when (result.toResult(fragment.requireContext(), uri)) {
                CameraPhotoResult.OK -> {
                    fragment.setFragmentResult("image_request", bundleOf("image_uri" to uri.toString()))
                    val screen = ChatScreen("CameraPreview", CameraPreviewFragmentProvider())
                    // Pushes the camera preview screen onto the navigation queue
                    (fragment.networkLazy.value as ChatViewListener).commands.trySendBlocking(ForwardCommand(screen))
                }
                CameraPhotoResult.TOO_LARGE -> {
                    fragment.viewModel.launchInViewModel(ViewModelUriSender(fragment.viewModel, uri))
                }
                CameraPhotoResult.DISMISS -> {
                    fragment.viewModel.launchInViewModel(ViewModelUriSender(fragment.viewModel, uri))
                    fragment.showAttachDialog()
                }
            }
        }
    }
}
