/*
 * Caches a file given by URI, stores the cached path on a copy of its message marked not new,
 * uploads that copy, and on success returns the file's extension instead of the upload data.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

internal class FileAttachmentSaver(
    private val chatRepository: ChatStore,
    private val chatFileUtils: ChatFileUtils
) {

    suspend fun saveAttachment(params: UriMessageParams): AbstractValueSupplier {
        // No cache path means an error result and no upload.
        val cacheFilePath = chatFileUtils
            .cacheFile(params.message.id, params.uri)
            ?: return UseCaseError(GenericChatException(Exception("couldn't save file to cache")))
        val message =
            params.message.copy(
                isNew = false,
                attachment = params.message.attachment.withFileUrl(fileUrl = cacheFilePath)
            )
        val file = File(Uri.parse(cacheFilePath).path!!)
        val uploadResult = (chatRepository as ChatRepositoryImpl).loadFileAsync(message, file)
        return when (uploadResult) {
            is UseCaseSuccess<*> -> {
                // A name with no extension gives an empty string.
                val ext = FileNameUtils.getFileExtension(params.message.attachment.fileName).orEmpty()
                UseCaseSuccess(FileExtension(ext))
            }
            is UseCaseError -> uploadResult
        }
    }
}
