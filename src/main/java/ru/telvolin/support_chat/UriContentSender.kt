/*
 * Deletes the chat file for a Uri, passed in string form, through the photo attach view model's
 * preparePhotoUseCase.
 */
package ru.telvolin.support_chat

import android.net.Uri

internal class UriContentSender(
    private val repository: PhotoAttachViewModel,
    private val uri: Uri
) {

    suspend operator fun invoke() {
        val uri = uri.toString()
        repository.preparePhotoUseCase.deleteChatFile(uri)
    }
}
