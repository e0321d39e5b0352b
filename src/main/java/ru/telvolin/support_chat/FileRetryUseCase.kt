/*
 * Resends a file message whose upload failed. It loads the failed message, makes sure its content
 * is in the file cache, points the attachment at the cached copy and uploads it again as a new
 * retrying message with empty progress. If the message, its URL or a cache entry is missing, it
 * returns an AppealNotFoundError result. On success the result carries the file's extension;
 * otherwise the upload result is returned unchanged.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileRetryUseCase(
    private val chatRepository: ChatStore,
    private val chatFileUtils: ChatFileUtils
) {

    suspend fun resend(params: FailedMessageId): HistoryResult {
        val message = withContext(Dispatchers.IO) {
            chatRepository.findFailedMessage(params.failedMessageId)
        } ?: return ErrorResult(AppealNotFoundError())

        // The attachment URL is the source that is copied into the cache when no cached copy
        // exists yet.
        val systemMessageId = message.attachment.fileUrl ?: return ErrorResult(AppealNotFoundError())

        // Prefer the cached copy, otherwise copy the content into the cache
        val fileData = chatFileUtils.getCacheUri(message.id)?.cache
            ?: chatFileUtils.saveToCache(message.id, Uri.parse(systemMessageId))?.cache
            ?: return ErrorResult(AppealNotFoundError())

        val messageWithCacheRef =
            message.copy(isNew = false, attachment = message.attachment.withFileUrl(fileData))

        // The cache reference is a URI string, and its path names the local file to upload.
        val fileRef = Uri.parse(fileData).path!!
        val file = File(fileRef)
        val resendMessage = messageWithCacheRef.copy(
            isNew = true,
            status = MessageStatus.RETRYING,
            progress = Progress.EMPTY
        )

        val result = withContext(Dispatchers.IO) {
            chatRepository.uploadFile(resendMessage, file)
        }

        return when (result) {
            is SuccessResult -> {
                val fileExt = chatFileUtils.getFileExtension(messageWithCacheRef.attachment.fileName).orEmpty()
                SuccessResult(FileExtension(fileExt))
            }
            else -> result
        }
    }
}
