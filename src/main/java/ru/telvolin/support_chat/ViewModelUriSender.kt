/*
 * Deletes the chat file for a Uri, passed in string form, through the chat view model's
 * preparePhotoUseCase.
 */
package ru.telvolin.support_chat

import android.net.Uri

internal class ViewModelUriSender(
    private val viewModel: ChatViewModel,
    private val uri: Uri
) {

    suspend operator fun invoke() {
        val uri = uri.toString()
        viewModel.preparePhotoUseCase.deleteChatFile(uri)
    }
}
