package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

internal class ChatFileSaver(
    private val chatRepository: ChatStore,
    private val chatFileUtils: ChatFileUtils
) {

    /**
     * Saves a file from the provided message to the cache and also stores file
     * info in the message repository.
     *
     * @return file extension (empty if unknown) or an error result
     */
    suspend fun saveChatFile(request: FileSaveRequest): AbstractValueSupplier<FileExtension> {

        // A cache failure returns an error before the repository is touched.
        val fileUrl = chatFileUtils.saveToCache(request.message.messageId, request.uri)?.value ?: return UseCaseError(
            GenericChatException(Exception("couldn't save file to cache"))
        )

        // The stored copy is marked seen and points at the cached file. Success yields the
        // original file name's extension, or an empty one if unknown.
        return request
            .message
            .copy(
                isNew = false,
                attachment = request.message.attachment.withFileUrl(fileUrl)
            )
            .let {
                // The path is taken from fileUrl parsed as a URI; a URI without a path throws
                // here.
                val targetFile = File(Uri.parse(fileUrl).path!!)
                MessageFileLoader.loadFirstMessageFile(
                    (chatRepository as ChatRepositoryImpl),
                    it,
                    targetFile
                )
            }
            .let { result ->
                when (result) {
                    is SuccessResult -> SuccessResult(
                        FileNameUtils.getFileExtension(request.message.attachment.fileName)
                            .orEmpty()
                            .let(::FileExtension)
                    )
                    is UseCaseError -> result
                }
            }
    }
}
