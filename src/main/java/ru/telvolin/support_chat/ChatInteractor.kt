package ru.telvolin.support_chat

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.support_chat.data.network.dto.FileMessageDto
import ru.telvolin.support_chat.data.network.dto.MessageDto

/**
 * The chat's connection to its server: one stream of socket events and the ways to send messages,
 * read receipts, survey answers and attachments. The uploads return a [HistoryResult].
 *
 * These are the fifteen members of the first commit's Java form (ChatInteractor.java), named and
 * typed as its implementor [ChatWebSocketListener] overrides them: [loadHistory] is that form's
 * handleItem, [sendSurveyAnswer] its handleEvent and [sendImageMessageRetry] its retryImageUpload.
 */
internal interface ChatInteractor {
    fun reset()

    fun dispose()

    fun observeMessages(): Flow<EmptyCallback>

    /** The mutable flow itself, so callers can write the state as well as read it. */
    fun stateFlow(): MutableStateFlow<ConnectionState>

    suspend fun sendMessage(message: MessageDto): HistoryResult

    suspend fun loadHistory(message: ChatMessage)

    fun sendSurveyAnswer(answer: ChatEvent)

    fun downloadFile(fileDownload: FileMessageDto)

    suspend fun sendFileMessage(message: FileMessage, file: File): HistoryResult

    suspend fun sendImageMessage(imageItem: ImageChatMessage, file: File): HistoryResult

    suspend fun sendImageMessageRetry(imageItem: ImageChatMessage, file: File): HistoryResult

    suspend fun sendVideoMessage(messageInfo: FileAttachmentMessage, file: File): HistoryResult

    suspend fun sendDocumentMessage(imageItem: ImageItem, file: File): HistoryResult

    suspend fun retryFileUpload(fileMessage: FileMessage, file: File): HistoryResult

    suspend fun saveDraft(files: ExportFiles)
}
