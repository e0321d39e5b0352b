/*
 * Produces a reference to a chat message's attached file, taking the cached copy when one exists
 * and otherwise downloading it through the repository. The outcome is a SuccessResult, or an
 * ErrorResult when the download fails or no URI is obtained.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatFileResolver(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils
) {
    suspend fun resolveChatFile(file: MessageFile): AbstractValueSupplier {
        // The same useLocalFile flag is passed on to resolveFileReference below.
        val useLocalFile = chatFileUtils.getCachePath(file.messageId)?.cache != null
        val fileUri = if (useLocalFile) {
            chatFileUtils.getCachePath(file.messageId)?.cache
        } else {
            val repository = chatRepository as ChatRepositoryImpl
            val result = repository.downloadMessageFile(file.messageId)
            var downloadedUri: String? = null
            if (result is SuccessResult) {
                downloadedUri = (result.data as CacheUri).cache
            }
            // A download error is returned at once and skips file resolution.
            if (result is ErrorResult) {
                return ErrorResult(result.exception)
            }
            downloadedUri
        }

        // A missing URI, or a null from resolveFileReference, ends in the generic cache-uri error.
        return fileUri
            ?.let { chatFileUtils.resolveFileReference(file.fileName, it, useLocalFile) }
            ?.let { SuccessResult(it) }
            ?: ErrorResult(GenericChatException(Exception("cache uri is null")))
    }
}
