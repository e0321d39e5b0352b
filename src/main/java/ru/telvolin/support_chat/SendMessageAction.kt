/*
 * Deletes the chat file for the owner's currently selected URI, passed in as a string.
 */
package ru.telvolin.support_chat

internal class SendMessageAction(
    private val owner: PhotoAttachViewModel,
) {
    suspend operator fun invoke() {
        owner.preparePhotoUseCase.deleteChatFile(owner.selectedUri.value.toString())
    }
}
