package ru.telvolin.support_chat

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.support_chat.data.network.dto.FileMessageDto
import ru.telvolin.support_chat.data.network.dto.MessageDto
import ru.telvolin.support_chat.data.network.dto.MessageStatusDto
import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * The chat's message store. The client's texts are written to the chat database
 * (`client_text_message`) and sent through the socket; the statuses the server gives them and the
 * operator's replies come back through the same socket. [messages] lists the chat in the order
 * the messages were sent.
 */
class ChatRepositoryImpl internal constructor(
    private val interactor: ChatInteractor,
    internal val database: ChatDatabaseDelegate,
    internal val userId: UserId,
    private val dateTimeHelper: DateTimeHelper,
    private val idGenerator: IdGenerator,
) : ChatStore, ChatRepository {

    /** The client's texts of this user in the chat database. */
    internal val localSource = ChatLocalSource(database.chatHistoryListener as ChatDatabase, userId)

    private val userKey = localSource.userKey

    private val textDao: ChatDatabase
        get() = localSource.dao

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val messagesState = MutableStateFlow<List<ChatMessage>>(emptyList())
    val messages: StateFlow<List<ChatMessage>> = messagesState.asStateFlow()

    /** Ids of the client's texts as they become DELIVERED. */
    val messageIdFlow = MutableSharedFlow<String>(extraBufferCapacity = 100)

    init {
        startChat()
    }

    /** Connects the socket (unless a connection is already there) and takes its events. */
    fun startChat() {
        scope.launch { interactor.observeMessages().collect { onSocketEvent(it) } }
    }

    /** Closes the socket; [startChat] connects it again. */
    fun stopChat() {
        interactor.reset()
    }

    /** The connection's state; the chat can send once it is OPENED. */
    val connectionState: StateFlow<ConnectionState>
        get() = interactor.stateFlow()

    private suspend fun onSocketEvent(event: EmptyCallback) {
        when (event) {
            is PendingMessage -> saveTextStatus(event.message.id, event.message.status)
            is SendError -> event.messageId?.let { saveTextStatus(it, MessageStatus.NOT_DELIVERED) }
            is ReadEvent -> upsert(event.message)
            is ClientFileUpdate -> saveAttachmentUpdate(event.message)
            is ClientImageUpdate -> saveAttachmentUpdate(event.message)
        }
    }

    /** Takes the server's copy of the client's file or image; whether it is new stays as the chat has it. */
    private fun saveAttachmentUpdate(message: ChatMessage) {
        val stored = messagesState.value.firstOrNull { it.key == message.key }
        upsert(
            when {
                message is FileMessage && stored is FileMessage -> message.copy(isNew = stored.isNew)
                message is ImageChatMessage && stored is ImageChatMessage -> message.copy(isNew = stored.isNew)
                else -> message
            }
        )
    }

    /**
     * Stores [message] as the client's text with its current status and sends it unless it is
     * already NOT_DELIVERED (no connection); a failed send leaves it NOT_DELIVERED for a retry.
     */
    suspend fun sendTextMessage(message: TextMessage): HistoryResult {
        withContext(Dispatchers.IO) { textDao.insertAdapter.insert(message.toRecord()) }
        upsert(message)
        if (message.status == MessageStatus.NOT_DELIVERED) {
            return ErrorResult(NetworkException())
        }
        val result = interactor.sendMessage(MessageDto(message.id, message.text, MessageStatusDto.SENT, null))
        if (result !is SuccessResult) saveTextStatus(message.id, MessageStatus.NOT_DELIVERED)
        return result
    }

    /** Gives a stored text the status the server reported. */
    private suspend fun saveTextStatus(id: String, status: MessageStatus) {
        val text = messagesState.value.firstOrNull { it is TextMessage && it.id == id } as TextMessage? ?: return
        if (text.status == MessageStatus.DELIVERED && status != MessageStatus.DELIVERED) return
        val updated = text.copy(status = status)
        withContext(Dispatchers.IO) { textDao.updateAdapter.handle(updated.toRecord()) }
        upsert(updated)
        if (status == MessageStatus.DELIVERED && text.status != MessageStatus.DELIVERED) {
            messageIdFlow.emit(id)
        }
    }

    private fun upsert(message: ChatMessage) {
        messagesState.update { list ->
            val index = list.indexOfFirst { it.key == message.key }
            val merged = if (index < 0) list + message else list.toMutableList().also { it[index] = message }
            merged.sortedBy { it.timestamp }
        }
    }

    private fun TextMessage.toRecord() = ButtonRecord(userKey, id, dialogId, text, sendAt, status, isNew)

    /** Marks the client's texts still on their way as NOT_DELIVERED, so a reopened chat offers to resend them. */
    suspend fun triggerInitialMessagesRefresh() {
        withContext(Dispatchers.IO) {
            val statement = textDao.markNotDeliveredQuery.acquire()
            statement.bindString(1, userKey)
            try {
                textDao.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    textDao.database.setTransactionSuccessful()
                } finally {
                    textDao.database.endTransaction()
                }
            } finally {
                textDao.markNotDeliveredQuery.release(statement)
            }
        }
        messagesState.update { list ->
            list.map {
                if (it is TextMessage && (it.status == MessageStatus.PENDING || it.status == MessageStatus.RETRYING)) {
                    it.copy(status = MessageStatus.NOT_DELIVERED)
                } else {
                    it
                }
            }
        }
    }

    /** The dispatchers the store's database work runs on. */
    val dispatcherProvider = AppDispatchers()

    /** Marks the message with [messageId] as seen, so it no longer counts as new. */
    suspend fun markMessageOld(messageId: String) {
        val message = messagesState.value.firstOrNull { it.key == messageId } ?: return
        val seen = when (message) {
            is TextMessage -> message.copy(isNew = false)
            is FileMessage -> message.copy(isNew = false)
            is BotButtons -> message.copy(isNew = false)
            else -> return
        }
        upsert(seen)
    }

    suspend fun fetchChatData(chatId: String) = markMessageOld(chatId)

    suspend fun sendRequest(flowName: String) = markMessageOld(flowName)

    suspend fun requestChat(requestSource: String) = markMessageOld(requestSource)

    suspend fun refreshChat(chatGuid: String) = markMessageOld(chatGuid)

    /** Drops the bot's answer buttons once the client has answered. */
    fun initialize() {
        messagesState.update { list -> list.filterNot { it is BotButtons } }
    }

    /** The client's texts still on their way are marked NOT_DELIVERED (see [triggerInitialMessagesRefresh]). */
    suspend fun syncChat() = triggerInitialMessagesRefresh()

    /**
     * Downloads the attachment of the message [messageId] into the chat's file cache (named after
     * the message); the result holds the copy's [CacheUri].
     */
    suspend fun downloadMessageFile(messageId: String): HistoryResult {
        val attachment = when (val message = messagesState.value.firstOrNull { it.key == messageId }) {
            is FileMessage -> message.attachment
            is ImageChatMessage -> message.attachment
            else -> return ErrorResult(GenericChatException(Exception("message not found in chat database")))
        }
        val fileUtils = DefaultsHolder.defaults.resolve<ChatFileUtils>()
        val file = File(fileUtils.cacheStore.value, messageId)
        val result = withContext(Dispatchers.IO) {
            DefaultsHolder.defaults.resolve<ChatFileTransfer>().downloadFile(attachment, file) {}
        }
        return if (result is ErrorResult) result else SuccessResult(CacheUri(Uri.fromFile(file).toString()))
    }

    /**
     * Uploads the client's image [file] and sends it to the chat as [message]; one that fails to
     * upload stays NOT_DELIVERED for a retry.
     */
    internal suspend fun sendImage(message: ImageChatMessage, file: File): HistoryResult {
        upsert(message)
        val result = interactor.sendImageMessage(message, file)
        if (result is SuccessResult) {
            interactor.downloadFile(result.data as FileMessageDto)
        } else {
            upsert(message.copy(status = MessageStatus.NOT_DELIVERED))
        }
        return result
    }

    /** Closes the survey on this device: its questions leave the chat. */
    fun deleteHistory() {
        messagesState.update { list -> list.filterNot { it is Survey } }
    }

    /** The survey question asked last, or null. */
    fun getLastSurvey(): Survey? = messagesState.value.lastOrNull { it is Survey } as Survey?

    /** Removes the message with [messageId] from the chat. */
    fun deleteMessage(messageId: String) {
        messagesState.update { list -> list.filterNot { it.key == messageId } }
    }

    override suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            val statement = textDao.deleteStatement.acquire()
            statement.bindString(1, userKey)
            try {
                textDao.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    textDao.database.setTransactionSuccessful()
                } finally {
                    textDao.database.endTransaction()
                }
            } finally {
                textDao.deleteStatement.release(statement)
            }
        }
        messagesState.update { list -> list.filter { it is TextMessage && it.status == MessageStatus.NOT_DELIVERED } }
    }

    override suspend fun resetData() {
        deleteAll()
        interactor.reset()
    }

    override suspend fun saveMessage(message: ValueProvider) {
        (message.value as? ChatMessage)?.let { upsert(it) }
    }

    override suspend fun insertMessage(message: String) {
        sendTextMessage(TextMessage(idGenerator.generate(), null, dateTimeHelper.now(), false, message, MessageStatus.PENDING))
    }

    override suspend fun loadChatStateForMessage(messageId: String): Any? =
        messagesState.value.firstOrNull { it.key == messageId }

    override suspend fun findFailedMessage(messageId: String): FileMessage? =
        messagesState.value.firstOrNull { it is FileMessage && it.id == messageId && it.status == MessageStatus.NOT_DELIVERED } as FileMessage?

    /**
     * Uploads the client's [file] and sends it to the chat as [message]; one that fails to upload
     * stays NOT_DELIVERED for a retry.
     */
    override suspend fun uploadFile(message: FileMessage, file: File): HistoryResult {
        upsert(message)
        val result = interactor.retryFileUpload(message, file)
        if (result is SuccessResult) {
            interactor.downloadFile(result.data as FileMessageDto)
        } else {
            upsert(message.copy(status = MessageStatus.NOT_DELIVERED))
        }
        return result
    }

    override suspend fun sendMessage(message: ChatMessage) {
        upsert(message)
        interactor.loadHistory(message)
    }

    override suspend fun sendMessage(message: ChatEvent) {
        interactor.sendSurveyAnswer(message)
    }
}
