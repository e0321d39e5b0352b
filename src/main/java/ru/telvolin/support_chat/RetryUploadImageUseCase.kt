/*
 * Sends a failed image again. It finds the NOT_DELIVERED image message in the repository's current
 * messages and locates its file in the chat cache, copying the file there from the attachment URL
 * when no cached copy exists. It then uploads a RETRYING copy of the message on the IO dispatcher.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends again an image whose upload failed. */
class RetryUploadImageUseCase(
    private val chatRepository: ChatStore,
    private val chatFileUtils: ChatFileUtils,
) {

    /**
     * Uploads the NOT_DELIVERED image [params] names again from the chat's file cache, as a new
     * RETRYING message; the result holds the file's [FileExtension].
     */
    internal suspend fun resend(params: FailedImageMessageId): HistoryResult {
        val repository = chatRepository as ChatRepositoryImpl
        // Only an image message with the given id whose status is NOT_DELIVERED matches; with no
        // match the result is an AppealNotFoundError.
        val message = repository.messages.value.firstOrNull {
            it is ImageChatMessage && it.id == params.failedMessageId && it.status == MessageStatus.NOT_DELIVERED
        } as ImageChatMessage? ?: return ErrorResult(AppealNotFoundError())
        // The cached copy is tried first. Without one, the attachment URL is cached under the
        // message id, and with neither the same error is returned.
        val fileData = chatFileUtils.getCacheUri(message.id)?.cache
            ?: message.attachment.fileUrl?.let { chatFileUtils.saveToCache(message.id, Uri.parse(it)) }?.cache
            ?: return ErrorResult(AppealNotFoundError())
        val resendMessage = message.copy(
            isNew = true,
            attachment = message.attachment.withFileUrl(fileData),
            status = MessageStatus.RETRYING,
            progress = Progress.EMPTY,
        )
        val result = withContext(Dispatchers.IO) {
            repository.sendImage(resendMessage, File(Uri.parse(fileData).path!!))
        }
        return when (result) {
            is SuccessResult -> SuccessResult(FileExtension(chatFileUtils.getFileExtension(message.attachment.fileName).orEmpty()))
            else -> result
        }
    }
}
