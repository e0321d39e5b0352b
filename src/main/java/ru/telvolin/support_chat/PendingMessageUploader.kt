/*
 * Retries a fixed list of pending file messages in two passes: each message is stored and its
 * upload retried, and only after all of them is a download started for each successful upload. One
 * result per message comes back, in input order.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import ru.telvolin.support_chat.data.network.dto.FileMessageDto

internal class PendingMessageUploader(
    private val messages: List<PendingFile>,
    private val repository: ChatRepositoryImpl
) {

    suspend fun upload() : List<AbstractValueSupplier> {
        return messages.map { fileToSend ->
            val message = fileToSend.message
            // An exception from storing or retrying becomes an error result, after the message is
            // saved again as NOT_DELIVERED with no progress.
            runCatching {
                repository.fileMessageRepository.insertFileMessage(message)

                // initiate upload
                repository.chatInteractor.retryFileUpload(message, fileToSend.file)
            }.fold(
                onSuccess = { result -> result },
                onFailure = {
                    repository.fileMessageRepository.insertFileMessage(
                        message.copy(
                            downloadProgress = null,
                            status = MessageStatus.NOT_DELIVERED
                        )
                    )
                    UseCaseError(GenericChatException())
                }
            )
        }.map { result ->
            when (result) {
                is UseCaseSuccess<*> -> {
                    val fileMessage = result.data as FileMessageDto
                    repository.chatInteractor.downloadFile(fileMessage)
                    // Waits 300 ms after each download call before handling the next result.
                    delay(300)
                    UseCaseSuccess(Unit)
                }
                is UseCaseError -> {
                    result
                }
            }
        }
    }
}
