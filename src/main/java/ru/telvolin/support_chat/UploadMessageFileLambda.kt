/*
 * Retries uploading a chat message's cached attachment and reports the outcome as a result object.
 * It finds the message, resolves its cached file and passes it to the interactor. On failure it
 * marks the message FAILED before returning the error.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

/**
 * Upload file from chat
 */
class UploadMessageFileLambda(
    private val repository: ChatRepositoryImpl,
    private val messageId: String,
) {

    suspend operator fun invoke(): Any {
        val message = repository.attachmentMapper.findMessage(messageId)
        // A missing message gives an error result without changing any stored data.
        if (message == null) {
            return ErrorResult(GenericChatException(Exception("message not found in chat database")))
        }
        val cacheUri =
            repository.chatFileUtils.getCacheUri(message.id).second.cache
        // The non-null path is asserted, so a cache URI without a path throws here.
        val file = File(Uri.parse(cacheUri).path!!)
        val uploadResult = repository.interactor.retryImageUpload(
            chatMessage = message,
            templateFile = file
        )
        if (uploadResult is ErrorResult) {
            repository.attachmentMapper.updateMessage(message.copy(uploadState = UploadState.FAILED))
            return ErrorResult(uploadResult.exception)
        }
        // On success it returns the cache URI string, not anything from the upload itself.
        return SuccessResult(CacheUri(cacheUri))
    }
}
