/*
 * Sends a batch of image messages and reports one result per message. Every upload runs in order
 * before any download starts; each success is downloaded back with a 300 ms pause and becomes
 * HistorySuccess(Unit), while each failure passes through unchanged.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import ru.telvolin.support_chat.data.network.dto.FileMessageDto

class FileMessagesUploadLambda(
    private val items: List<SendImageMessage>,
    private val uploadService: MessageSender
) {
    private val attachmentMapper get() = uploadService.attachmentMapper
    /**
     * Maps the attachment before sending; a throwable from either step, not just the send, lands
     * in the catch and yields a Failure wrapping the error.
     */
    private suspend fun SendImageMessage.uploadResult(): HistoryResult<*> =
        try {
            attachmentMapper.map(attachment = message)

            with(uploadService.interactor) {
                sendImageMessage(attachment = message, file = file)
            }
        } catch (e: Throwable) {
            // Mark the message as not delivered before reporting the failure
            val failedMessage =
                message.copy(
                    isNew = false,
                    agent = null,
                    status = MessageStatus.NOT_DELIVERED,
                    progress = 0
                )

            attachmentMapper.map(attachment = failedMessage)

            Failure(GenericChatException(e))
        }

    suspend fun run(): List<HistoryResult<*>> {
        val results = items.map { with(it) { uploadResult() } }
            .map { result ->
                when (result) {
                    is HistorySuccess -> {
                        // A successful send must carry a FileMessageDto; any other payload throws
                        // ClassCastException here.
                        val uploadedMessage = result.data as FileMessageDto
                        uploadService.interactor.downloadFile(message = uploadedMessage)
                        delay(300)
                        HistorySuccess(Unit)
                    }

                    is Failure -> result
                }
            }

        return results
    }
}
