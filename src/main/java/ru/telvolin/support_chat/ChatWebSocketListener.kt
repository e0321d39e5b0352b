/*
 * Keeps one OkHttp WebSocket to the chat server, authenticates it with an id token, and turns
 * incoming JSON frames into chat events delivered through a coroutine channel. A caller must first
 * call observeMessages, which swaps the closed placeholder channel for an unbounded one and then
 * calls connect; connect opens the socket and queues either a regular or a slave authentication
 * message, depending on slaveId. The OkHttp callbacks onOpen, onMessage, onFailure, onClosed and
 * onClosing update the shared connectionState flow and push mapped events or SendError values into
 * messageChannel. On an EOF failure or a 4401 close they refresh the token and reconnect. Outgoing
 * calls serialize DTOs with Gson and send them on the current socket, while uploads go through
 * fileApi with callbacks bound to this listener. dispose cancels the socket, closes the channel
 * and marks the state DISPOSED, after which connect and refreshIdToken return without doing
 * anything.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import java.io.EOFException
import java.io.File
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runInterruptible
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.telvolin.support_chat.data.network.dto.AuthenticationMessageDto
import ru.telvolin.support_chat.data.network.dto.ClientSurveyAnswerDto
import ru.telvolin.support_chat.data.network.dto.EventType
import ru.telvolin.support_chat.data.network.dto.FileInfoDto
import ru.telvolin.support_chat.data.network.dto.FileMessageDto
import ru.telvolin.support_chat.data.network.dto.MessageDto
import ru.telvolin.support_chat.data.network.dto.MessageReadDto
import ru.telvolin.support_chat.data.network.dto.MessageTypeDto
import ru.telvolin.support_chat.data.network.dto.QuestionTypeDto
import ru.telvolin.support_chat.data.network.dto.Sender
import ru.telvolin.support_chat.data.network.dto.SlaveAuthenticationMessageDto
import ru.telvolin.support_chat.data.network.dto.SocketEventDto
import ru.telvolin.support_chat.data.network.dto.SuggestionTypeDto
import ru.telvolin.support_chat.data.network.dto.SurveyOperationTypeDto
import ru.telvolin.support_chat.data.network.dto.toChatFileInfo
import ru.telvolin.support_chat.data.network.dto.toChatMessageStatus
import ru.telvolin.support_chat.data.network.dto.toMessageStatusDto
import ru.telvolin.support_chat.data.network.dto.isNotRead
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * TAG labels connection-lifecycle and send logs, and MAPPER_TAG labels the warnings onMessage
 * writes when a frame cannot be turned into an event.
 */
private const val TAG = "NetworkSource"
private const val MAPPER_TAG = "MapSocketEventToChatSocketEvent"

/**
 * The same instance is the listener passed to newWebSocket and the ChatInteractor used by callers,
 * so socketHolder, connectionState and messageChannel are read both from caller threads and from
 * OkHttp callback threads. Only reset, dispose, connect and releaseSocket take the object lock.
 */
internal class ChatWebSocketListener(
    private val webSocketFactory: ChatSocketConfig,
    private val idTokenRepository: IdTokenCache,
    private val slaveId: String?,
    private val gson: Gson,
    private val logger: ChatLogger?,
    private val fileApi: ChatFileTransfer,
    private val socketEventMapper: PayloadMapper,
    private val imageMessageMapper: DateTimeHelperProvider,
    private val fileMessageMapper: DateTimeHelperHolder,
    private val messageReadMapper: ChatPreferences,
    private val idGenerator: IdGenerator,
    private val productId: String,
    private val userDataWrapper: TextWrapper,
) : WebSocketListener(), ChatInteractor {

    /**
     * Null means no socket. connect sets it, and only releaseSocket clears it. While it is
     * non-null, connect returns early, so a second socket cannot be opened until the old holder is
     * released. Its mode tells onOpen whether the socket is a real session or a connectivity
     * probe.
     */
    private var socketHolder: SocketHolder? = null
    /**
     * Starts as CLOSED. connect and refreshIdToken return early while it is DISPOSED, and
     * reportError leaves DISPOSED in place instead of replacing it with ERROR.
     */
    private val connectionState = MutableStateFlow(ConnectionState.CLOSED)

    /**
     * Starts as an already-closed rendezvous channel, so events sent before observeMessages runs
     * make trySendBlocking return a failed result instead of waiting. observeMessages replaces it,
     * which is why it is a var.
     */
    internal var messageChannel = Channel<EmptyCallback>().apply { close() }

    @Synchronized
    override fun reset() {
        // Code 1000 starts a normal close handshake without clearing socketHolder. The holder is
        // dropped later in onClosed, which also closes messageChannel and sets CLOSED unless the
        // server answers with 4401.
        socketHolder?.socket?.close(1000, null)
    }

    @Synchronized
    override fun dispose() {
        // cancel() to avoid waiting messages to be sent
        socketHolder?.socket?.cancel()
        // close channel to not expose socket events after dispose
        messageChannel.close()
        // Set last, after the socket is cancelled and the channel closed. From then on connect and
        // refreshIdToken bail out, and reportError keeps this value.
        connectionState.update { ConnectionState.DISPOSED }
        logger?.d(message = "Socket disposed", tag = TAG)
    }

    /**
     * The lock makes the null check on socketHolder and its assignment one step, so two callers
     * cannot both open a socket. The token fetch also runs while the lock is held, so reset,
     * dispose and releaseSocket wait for it.
     */
    @Synchronized
    private fun connect() {
        // ignore re-connecting
        if (socketHolder != null) return

        // ignore reconnecting because of disposing
        if (connectionState.value == ConnectionState.DISPOSED) return
        logger?.d(message = "Socket is null, need to create socket", tag = TAG)

        logger?.d(message = "idToken fetching", tag = TAG)
        // Passes false here, while refreshIdToken passes true. A null result does not fail the
        // call; it sends connect into the connectivity-check branch below.
        val idToken = idTokenRepository.getToken(false)
        logger?.d(message = "idToken fetching finished", tag = TAG)

        if (idToken != null) {
            logger?.d(message = "idToken was fetched successfully", tag = TAG)

            // new check if it's released between previous check
            if (connectionState.value == ConnectionState.DISPOSED) return

            webSocketFactory.logger?.d(message = "ChatUrl: ${webSocketFactory.baseUrl}", tag = "SocketFactory")
            val request = Request.Builder().url(webSocketFactory.baseUrl).build()
            // newWebSocket returns at once and connects in the background, reporting to this
            // listener. REGULAR mode makes onOpen report OPENED.
            val s = SocketHolder(webSocketFactory.client.newWebSocket(request, this), DisplayMode.REGULAR)

            // Stored before the authentication send. onOpen maps a null holder to the same OPENED
            // outcome as REGULAR.
            socketHolder = s
            logger?.d(message = "Socket created", tag = TAG)

            // send authentication message
            if (slaveId == null) {
                val customData = userDataWrapper.text
                val messageId = UUID.randomUUID().toString()
                val authenticationMessageDto = AuthenticationMessageDto(messageId, idToken, productId, customData)
                // OkHttp's send only queues the frame, so this works before the handshake
                // finishes, and the frame goes out once the socket opens. A false result, or no
                // active socket, sets ERROR and pushes SendError(null), but the holder is kept.
                if (s.activeSocket()?.send(gson.toJson(authenticationMessageDto)) == true) {
                    logger?.d(message = "Sent socket authentication message", tag = TAG)
                } else {
                    logger?.d(message = "Authentication message wasn't sent", tag = TAG)
                    reportError()
                }
            } else {
                val customData = userDataWrapper.text
                val messageId = UUID.randomUUID().toString()
                val slaveAuthenticationMessageDto = SlaveAuthenticationMessageDto(
                    messageId,
                    idToken,
                    slaveId,
                    productId,
                    customData,
                )
                if (s.activeSocket()?.send(gson.toJson(slaveAuthenticationMessageDto)) == true) {
                    logger?.d(message = "Sent socket slave authentication message", tag = TAG)
                } else {
                    logger?.d(message = "Slave authentication message wasn't sent", tag = TAG)
                    reportError()
                }
            }
        } else {
            // Even without a token, a socket is opened in ID_TOKEN_ERROR_CHECK_CONNECTIVITY mode
            // and no authentication is sent. If it opens, onOpen reports ID_TOKEN_ERROR and closes
            // it; if it cannot connect, onFailure reports the error. This lets the state tell a
            // token problem apart from a network problem.
            logger?.d(message = "idToken fetching failure, check socket connectivity", tag = TAG)

            // new check if it's released between previous check
            if (connectionState.value == ConnectionState.DISPOSED) return

            webSocketFactory.logger?.d(message = "ChatUrl: ${webSocketFactory.baseUrl}", tag = "SocketFactory")
            val request = Request.Builder().url(webSocketFactory.baseUrl).build()
            val webSocket = SocketHolder(
                webSocketFactory.client.newWebSocket(request, this),
                DisplayMode.ID_TOKEN_ERROR_CHECK_CONNECTIVITY,
            )
            socketHolder = webSocket
            logger?.d(message = "Check socket created", tag = TAG)
        }

    }

    /**
     * messageId is null for connection-level failures and is the message's id for per-message
     * failures such as sendMessage, downloadFile and uploads. On the unbounded channel the send
     * never waits. On a closed channel the SendError is dropped, but the state still changes.
     */
    private fun reportError(messageId: String? = null) {
        connectionState.update { if (it == ConnectionState.DISPOSED) it else ConnectionState.ERROR }
        messageChannel.trySendBlocking(SendError(messageId))
    }

    /**
     * Reached from OkHttp callback threads, after an EOF failure or a 4401 close. It is not
     * synchronized itself; releaseSocket and connect take the lock one after the other.
     * ID_TOKEN_REFRESHING is visible to observers while the blocking getToken(true) runs.
     */
    private fun refreshIdToken() {
        // ignore reconnecting because of disposing
        if (connectionState.value == ConnectionState.DISPOSED) return

        logger?.d(message = "Refresh idToken", tag = TAG)
        connectionState.update { ConnectionState.ID_TOKEN_REFRESHING }

        if (idTokenRepository.getToken(true) != null) {
            logger?.d(message = "IdToken was refreshed successfully", tag = TAG)
            // The old holder must be dropped before connect, because connect returns early while
            // socketHolder is non-null. false keeps messageChannel open, so current collectors
            // receive events from the new socket. connect then fetches the token again with false
            // before authenticating.
            releaseSocket(false)
            connect()
        } else {
            logger?.d(message = "Couldn't refresh id token", tag = TAG)
            // If the token cannot be refreshed, the old holder stays in place, so later connect
            // calls return early until something releases it.
            reportError()
        }
    }

    /**
     * Returns early on a null holder, so a repeated call closes the channel only once per holder.
     * It only drops the reference and never closes the socket itself. Closing the channel lets
     * collectors of receiveAsFlow take the items already buffered, then complete.
     */
    @Synchronized
    private fun releaseSocket(needToCloseChannel: Boolean) {
        if (socketHolder == null) return
        socketHolder = null
        if (needToCloseChannel) {
            messageChannel.close()
        }
        logger?.d(message = "SOCKET pointer is null", tag = TAG)
    }

    /**
     * Each call installs a new unbounded channel, so trySendBlocking never has to wait for a slow
     * collector. The channel is created before connect so that the first SendError or event from
     * the new socket lands in it. connect is only reached from here and from refreshIdToken, so no
     * socket exists until a caller asks for messages.
     */
    override fun observeMessages(): Flow<EmptyCallback> {
        messageChannel = Channel(Channel.UNLIMITED)

        connect()

        return messageChannel.receiveAsFlow()
    }

    /**
     * Returns the mutable flow itself rather than a read-only view, so callers and this class
     * share one value.
     */
    override fun stateFlow(): MutableStateFlow<ConnectionState> = connectionState

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)

        logger?.d(message = "SocketListener: onOpen: response: $response", tag = TAG)
        // A null holder is treated like REGULAR. Only the probe socket opened without a token gets
        // the ID_TOKEN_ERROR treatment.
        when (socketHolder?.mode) {
            DisplayMode.ID_TOKEN_ERROR_CHECK_CONNECTIVITY -> {
                connectionState.update { ConnectionState.ID_TOKEN_ERROR }
                // The probe carries no authentication, so it is closed right after it proves the
                // server can be reached.
                webSocket.close(
                    1000,
                    "idToken is null",
                )
            }
            DisplayMode.REGULAR, null -> {
                connectionState.update { ConnectionState.OPENED }
            }
        }
    }

    /**
     * Parses one JSON frame into SocketEventDto, then picks the event from eventType, the payload
     * type and the sender. Each rejected case logs a warning under MAPPER_TAG and yields null, and
     * null is not forwarded. Some unsupported cases instead fall back to mapSimple, whose result
     * is still sent.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)

        logger?.d(message = "SocketListener: OnMessage = $text", tag = TAG)
        val gsonProtocol = gson.fromJson(text, SocketEventDto::class.java)
        val chatSocketEvent: EmptyCallback? = when (gsonProtocol.eventType) {
            // PUSH frames are dispatched on payload.type; UPDATE frames below are dispatched on
            // payload.from.
            EventType.PUSH -> {
                val payload = gsonProtocol.payload
                when (payload.type) {
                    MessageTypeDto.TYPING -> Typing
                    MessageTypeDto.TEXT, MessageTypeDto.FILE -> {
                        // Text and file pushes are accepted only from OPERATOR. Any other sender
                        // drops the frame.
                        if (payload.from != Sender.OPERATOR) {
                            socketEventMapper.logger?.w(
                                message = "UnsupportedOperation: Push text message can't be not from an Operator",
                                tag = MAPPER_TAG,
                            )
                            null
                        } else {
                            when (payload.type) {
                                // A text push becomes a ReadEvent only when mapText returns
                                // non-null.
                                MessageTypeDto.TEXT ->
                                    socketEventMapper.mapText(payload)
                                        ?.let { ReadEvent(it) }
                                MessageTypeDto.FILE -> {
                                    val fileInfo = payload.fileInfo
                                    when {
                                        fileInfo == null -> {
                                            socketEventMapper.logger?.w(
                                                message = "UnsupportedOperation: fileInfo can't be null for File MessageType",
                                                tag = MAPPER_TAG,
                                            )
                                            null
                                        }
                                        // Documents are checked before images, so a name that
                                        // matches both lists becomes an OperatorFileUpdate. A name
                                        // that matches neither list is still sent, through
                                        // mapSimple.
                                        FileTypeChecker.hasType(fileInfo.originalFilename, DocumentExtensions) ->
                                            socketEventMapper.mapFile(payload)
                                                ?.let { OperatorFileUpdate(it) }
                                        FileTypeChecker.hasType(fileInfo.originalFilename, ImageExtensions) ->
                                            socketEventMapper.mapMedia(payload)
                                                ?.let { OperatorImageItem(it) }
                                        else -> {
                                            socketEventMapper.logger?.w(
                                                message = "UnsupportedOperation: Unsupported file extension",
                                                tag = MAPPER_TAG,
                                            )
                                            socketEventMapper.mapSimple(payload)
                                        }
                                    }
                                }
                                else -> {
                                    socketEventMapper.logger?.w(
                                        message = "UnsupportedOperation: Operator message must be MessageType.FILE or MessageType.TEXT",
                                        tag = MAPPER_TAG,
                                    )
                                    socketEventMapper.mapSimple(payload)
                                }
                            }
                        }
                    }
                    // A command needs both a commandType and SYSTEM as the sender. The parsed
                    // sendAt becomes the message time, with true passed for the flag and null for
                    // the second field.
                    MessageTypeDto.COMMAND -> {
                        val command = payload.commandType
                        if (command == null) {
                            socketEventMapper.logger?.w(
                                message = "UnsupportedOperation: CommandType can't be null for MessageType.COMMAND",
                                tag = MAPPER_TAG,
                            )
                            null
                        } else if (payload.from == Sender.SYSTEM) {
                            SystemMessage(
                                SystemChatMessage(
                                    payload.id,
                                    null,
                                    socketEventMapper.dateTimeHelper.parse(payload.sendAt),
                                    true,
                                    command,
                                ),
                            )
                        } else {
                            socketEventMapper.logger?.w(
                                message = "UnsupportedOperation: Command can't be not from System",
                                tag = MAPPER_TAG,
                            )
                            null
                        }
                    }
                    // Surveys go to mapSurvey without checking the sender.
                    MessageTypeDto.SURVEY -> socketEventMapper.mapSurvey(payload)
                    // Suggestions are accepted only from BOT with a non-null status. The status
                    // feeds isNotRead for each text item.
                    MessageTypeDto.SUGGESTION -> {
                        val status = payload.status
                        if (payload.from != Sender.BOT) {
                            socketEventMapper.logger?.w(
                                message = "UnsupportedOperation: Suggestion can't be not from Bot",
                                tag = MAPPER_TAG,
                            )
                            null
                        } else if (status == null) {
                            socketEventMapper.logger?.w(
                                message = "UnsupportedOperation: status can't be null for sender Bot",
                                tag = MAPPER_TAG,
                            )
                            null
                        } else {
                            // Only TEXT suggestions become BotText, and the index counts only
                            // those. For example, [TEXT "a", BUTTON "b", TEXT "c"] gives BotText
                            // index 0 "a" and index 1 "c". A null suggestions list makes both this
                            // list and buttons null.
                            val textSuggestions = payload.suggestions
                                ?.filter { it.type == SuggestionTypeDto.TEXT }
                                ?.mapIndexed { index, suggestion ->
                                    BotText(
                                        payload.id,
                                        null,
                                        socketEventMapper.dateTimeHelper.parse(payload.sendAt),
                                        status.isNotRead(),
                                        payload.agent?.let { Agent(it.id, it.avatarUrl, it.name) },
                                        index,
                                        suggestion.text,
                                    )
                                }
                            // BUTTON and INLINEBUTTON entries are merged into one list of texts,
                            // keeping their order.
                            val buttons = payload.suggestions
                                ?.filter {
                                    it.type == SuggestionTypeDto.BUTTON || it.type == SuggestionTypeDto.INLINEBUTTON
                                }
                                ?.map { it.text }
                            // buttons are shown right after the text suggestions
                            val buttonsMessage = BotButtons(
                                payload.id,
                                null,
                                socketEventMapper.dateTimeHelper.parse(payload.sendAt) + 1L,
                                false,
                                buttons,
                            )
                            BotMessageUpdate(BotMessageInfo(payload.id, textSuggestions, buttonsMessage))
                        }
                    }
                    else -> {
                        socketEventMapper.logger?.w(
                            message = "UnsupportedOperation: unknown MessageType",
                            tag = MAPPER_TAG,
                        )
                        null
                    }
                }
            }
            EventType.UPDATE -> {
                val payload = gsonProtocol.payload
                when (payload.from) {
                    // Unlike most PUSH rejections, an update with no sender is still emitted
                    // through mapSimple after the warning.
                    null -> {
                        socketEventMapper.logger?.w(
                            message = "UnsupportedOperation: update message must be from client, operator or system",
                            tag = MAPPER_TAG,
                        )
                        socketEventMapper.mapSimple(payload)
                    }
                    // Client updates carry the server's status for the client's own messages. A
                    // TEXT update becomes a PendingMessage with the status converted by
                    // toChatMessageStatus. A missing status drops the update.
                    Sender.CLIENT -> {
                        val status = payload.status
                        when (payload.type) {
                            MessageTypeDto.TEXT -> {
                                if (status == null) {
                                    socketEventMapper.logger?.w(
                                        message = "UnsupportedOperation: Unknown MessageStatus",
                                        tag = MAPPER_TAG,
                                    )
                                    null
                                } else {
                                    PendingMessage(
                                        TextMessage(
                                            payload.id,
                                            null,
                                            socketEventMapper.dateTimeHelper.parse(payload.sendAt),
                                            false,
                                            payload.text,
                                            status.toChatMessageStatus(),
                                        ),
                                    )
                                }
                            }
                            // File updates are built directly, without the mapper, and are always
                            // marked Progress.COMPLETED. The converted file info and status are
                            // passed on.
                            MessageTypeDto.FILE -> {
                                val fileInfo = payload.fileInfo
                                when {
                                    fileInfo == null -> {
                                        socketEventMapper.logger?.w(
                                            message = "UnsupportedOperation: fileInfo can't be null for File MessageType",
                                            tag = MAPPER_TAG,
                                        )
                                        null
                                    }
                                    // Status is checked before the extension, so a file update
                                    // without a status is dropped even when its file name has a
                                    // known extension.
                                    status == null -> {
                                        socketEventMapper.logger?.w(
                                            message = "UnsupportedOperation: Unknown MessageStatus",
                                            tag = MAPPER_TAG,
                                        )
                                        null
                                    }
                                    // As in the PUSH branch, document extensions win over image
                                    // extensions, and unmatched names go to mapSimple.
                                    FileTypeChecker.hasType(fileInfo.originalFilename, DocumentExtensions) ->
                                        ClientFileUpdate(
                                            FileMessage(
                                                payload.id,
                                                null,
                                                socketEventMapper.dateTimeHelper.parse(payload.sendAt),
                                                false,
                                                fileInfo.toChatFileInfo(),
                                                status.toChatMessageStatus(),
                                                Progress.COMPLETED,
                                            ),
                                        )
                                    FileTypeChecker.hasType(fileInfo.originalFilename, ImageExtensions) ->
                                        ClientImageUpdate(
                                            ImageChatMessage(
                                                payload.id,
                                                null,
                                                socketEventMapper.dateTimeHelper.parse(payload.sendAt),
                                                false,
                                                fileInfo.toChatFileInfo(),
                                                status.toChatMessageStatus(),
                                                Progress.COMPLETED,
                                            ),
                                        )
                                    else -> {
                                        socketEventMapper.logger?.w(
                                            message = "UnsupportedOperation: unsupported file extension",
                                            tag = MAPPER_TAG,
                                        )
                                        socketEventMapper.mapSimple(payload)
                                    }
                                }
                            }
                            else -> {
                                socketEventMapper.logger?.w(
                                    message = "UnsupportedOperation: Client message must be MessageType.FILE or MessageType.TEXT",
                                    tag = MAPPER_TAG,
                                )
                                socketEventMapper.mapSimple(payload)
                            }
                        }
                    }
                    // Operator updates use the same text and file mapping as operator pushes,
                    // including the document-before-image order and the mapSimple fallback.
                    Sender.OPERATOR -> {
                        if (payload.from != Sender.OPERATOR) {
                            socketEventMapper.logger?.w(
                                message = "UnsupportedOperation: Push text message can't be not from an Operator",
                                tag = MAPPER_TAG,
                            )
                            null
                        } else {
                            when (payload.type) {
                                MessageTypeDto.TEXT ->
                                    socketEventMapper.mapText(payload)
                                        ?.let { ReadEvent(it) }
                                MessageTypeDto.FILE -> {
                                    val fileInfo = payload.fileInfo
                                    when {
                                        fileInfo == null -> {
                                            socketEventMapper.logger?.w(
                                                message = "UnsupportedOperation: fileInfo can't be null for File MessageType",
                                                tag = MAPPER_TAG,
                                            )
                                            null
                                        }
                                        FileTypeChecker.hasType(fileInfo.originalFilename, DocumentExtensions) ->
                                            socketEventMapper.mapFile(payload)
                                                ?.let { OperatorFileUpdate(it) }
                                        FileTypeChecker.hasType(fileInfo.originalFilename, ImageExtensions) ->
                                            socketEventMapper.mapMedia(payload)
                                                ?.let { OperatorImageItem(it) }
                                        else -> {
                                            socketEventMapper.logger?.w(
                                                message = "UnsupportedOperation: Unsupported file extension",
                                                tag = MAPPER_TAG,
                                            )
                                            socketEventMapper.mapSimple(payload)
                                        }
                                    }
                                }
                                else -> {
                                    socketEventMapper.logger?.w(
                                        message = "UnsupportedOperation: Operator message must be MessageType.FILE or MessageType.TEXT",
                                        tag = MAPPER_TAG,
                                    )
                                    socketEventMapper.mapSimple(payload)
                                }
                            }
                        }
                    }
                    // Every system update goes to mapSurvey, whatever its payload type.
                    Sender.SYSTEM -> socketEventMapper.mapSurvey(payload)
                    // Built the same way as a SUGGESTION push, but reached for any payload type
                    // sent by BOT. The same split applies: indexed BotText items, plus one
                    // BotButtons placed one unit later.
                    Sender.BOT -> {
                        val status = payload.status
                        if (payload.from != Sender.BOT) {
                            socketEventMapper.logger?.w(
                                message = "UnsupportedOperation: Update bot message can't be not from an Bot",
                                tag = MAPPER_TAG,
                            )
                            null
                        } else if (status == null) {
                            socketEventMapper.logger?.w(
                                message = "UnsupportedOperation: status can't be null for sender Bot",
                                tag = MAPPER_TAG,
                            )
                            null
                        } else {
                            val textSuggestions = payload.suggestions
                                ?.filter { it.type == SuggestionTypeDto.TEXT }
                                ?.mapIndexed { index, suggestion ->
                                    BotText(
                                        payload.id,
                                        null,
                                        socketEventMapper.dateTimeHelper.parse(payload.sendAt),
                                        status.isNotRead(),
                                        payload.agent?.let { Agent(it.id, it.avatarUrl, it.name) },
                                        index,
                                        suggestion.text,
                                    )
                                }
                            val buttons = payload.suggestions
                                ?.filter {
                                    it.type == SuggestionTypeDto.BUTTON || it.type == SuggestionTypeDto.INLINEBUTTON
                                }
                                ?.map { it.text }
                            // buttons are shown right after the text suggestions
                            val buttonsMessage = BotButtons(
                                payload.id,
                                null,
                                socketEventMapper.dateTimeHelper.parse(payload.sendAt) + 1L,
                                false,
                                buttons,
                            )
                            BotMessageUpdate(BotMessageInfo(payload.id, textSuggestions, buttonsMessage))
                        }
                    }
                }
            }
            else -> {
                // Event types other than PUSH and UPDATE are dropped.
                socketEventMapper.logger?.w(message = "UnsupportedOperation: Unknown EventType", tag = MAPPER_TAG)
                null
            }
        }
        // trySendBlocking returns at once on the unbounded channel. If the channel is closed,
        // meaning before observeMessages, after dispose or after releaseSocket(true), the event is
        // discarded and no error is raised.
        if (chatSocketEvent != null) {
            messageChannel.trySendBlocking(chatSocketEvent)
        }
    }

    /**
     * An EOFException is treated as the connection dropping, so the token is refreshed and the
     * socket reopened on the same channel. Any other failure sets ERROR and pushes SendError
     * before releasing the holder and closing the channel. That order lets collectors receive the
     * SendError before their flow completes.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)

        logger?.d(
            message = "SocketListener: onFailure: $t, response: ${response?.toString()}\n${t.stackTraceToString()}",
            tag = TAG,
        )

        if (t is EOFException) {
            logger?.d(message = "Socket closed by $t, trying to reopening socket", tag = TAG)
            refreshIdToken()
        } else {
            reportError()
            releaseSocket(true)
            logger?.d(message = "Socket error", tag = TAG)
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)

        logger?.d(message = "SocketListener: onClosed for reason: $reason code: $code", tag = TAG)
        // Any code except 4401 ends the session: the holder is released, the channel is closed so
        // collectors finish, and the state becomes CLOSED. A 4401 keeps the channel open and goes
        // through refreshIdToken.
        if (code == 4401) {
            logger?.d(message = "IdToken expired or wrong", tag = TAG)
            // we need to fetch new id token
            refreshIdToken()
        } else {
            releaseSocket(true)
            connectionState.update { ConnectionState.CLOSED }
            logger?.d(message = "Socket closed", tag = TAG)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)

        logger?.d(message = "SocketListener: onClosing code: $code", tag = TAG)
        // Answers the peer's close frame with the same code and reason so the handshake completes
        // and onClosed follows. The close goes to the socket in socketHolder, not to the webSocket
        // argument.
        socketHolder?.socket?.close(code, reason)
    }

    /**
     * Success means OkHttp accepted the frame into its queue, not that the server received it. On
     * failure the message id goes into a SendError on the channel, and an ErrorResult is returned
     * whose text names the current holder mode, or null when there is no socket.
     */
    override suspend fun sendMessage(message: MessageDto): HistoryResult {
        val jsonMessage = gson.toJson(message)

        val activeSocket = socketHolder?.activeSocket()
        return if (activeSocket != null && activeSocket.send(jsonMessage)) {
            logger?.d(message = "Sent socket text message = $jsonMessage", tag = TAG)
            SuccessResult(Unit)
        } else {
            logger?.d(message = "Text message = $jsonMessage wasn't sent", tag = TAG)
            reportError(message.id)
            ErrorResult(
                GenericChatException(Exception("message wasn't sent, socket is ${socketHolder?.mode}"), 2),
            )
        }
    }

    /**
     * Sends a read receipt. Operator text, file and image, survey, and bot text map to a
     * MessageReadDto with a fixed sender and type. Files and images use message.key instead of id.
     * Any other kind returns without sending.
     */
    override suspend fun loadHistory(message: ChatMessage) {
        val messageRead = when (message) {
            is OperatorTextMessage -> MessageReadDto(message.id, Sender.OPERATOR, MessageTypeDto.TEXT)
            is FileAttachmentMessage, is ImageItem -> MessageReadDto(message.key, Sender.OPERATOR, MessageTypeDto.FILE)
            is Survey -> MessageReadDto(message.id, Sender.SYSTEM, MessageTypeDto.SURVEY)
            is BotText -> MessageReadDto(message.id, Sender.BOT, MessageTypeDto.SUGGESTION)
            else -> null
        } ?: return

        val jsonMessage = gson.toJson(messageRead)
        val activeSocket = socketHolder?.activeSocket()
        // A failed read receipt is only logged. Unlike sendMessage, it does not call reportError
        // or change the state.
        if (activeSocket != null && activeSocket.send(jsonMessage)) {
            logger?.d(message = "Sent socket messageRead = $jsonMessage", tag = TAG)
        } else {
            logger?.d(message = "messageRead = $jsonMessage wasn't sent", tag = TAG)
        }
    }

    override fun sendSurveyAnswer(answer: ChatEvent) {
        // Without a socket the answer is dropped silently. The exhaustive whens below stop
        // compiling if SurveyType or SurveyOperationType gains a constant.
        val activeSocket = socketHolder?.activeSocket() ?: return
        val questionType = when (answer.from) {
            SurveyType.NPS -> QuestionTypeDto.NPS
            SurveyType.FCR -> QuestionTypeDto.FCR
            SurveyType.MESSAGE -> QuestionTypeDto.MESSAGE
        }
        val operationType = when (answer.type) {
            SurveyOperationType.ANSWER -> SurveyOperationTypeDto.ANSWER
            SurveyOperationType.CLOSE -> SurveyOperationTypeDto.CLOSE
        }
        // The DTO carries the answer's id and text together with the mapped question and operation
        // types. A refused send is only logged.
        val jsonMessage = gson.toJson(ClientSurveyAnswerDto(answer.id, answer.message, questionType, operationType))
        if (activeSocket.send(jsonMessage)) {
            logger?.d(message = "Sent survey answer = $jsonMessage", tag = TAG)
        } else {
            logger?.d(message = "Survey answer = $jsonMessage wasn't sent", tag = TAG)
        }
    }

    /**
     * Both a missing socket and a refused send report SendError with the download id.
     */
    override fun downloadFile(fileDownload: FileMessageDto) {
        val activeSocket = socketHolder?.activeSocket()
        if (activeSocket != null) {
            val jsonMessage = gson.toJson(fileDownload)
            // The log line is written before send, so it appears even when the frame is then
            // refused.
            logger?.d(message = "Sent socket message = $jsonMessage", tag = TAG)
            if (!activeSocket.send(jsonMessage)) {
                reportError(fileDownload.id)
            }
        } else {
            reportError(fileDownload.id)
        }
    }

    /**
     * fileApi does the upload, and FileUploadCallback gets this listener and the message. The
     * result is returned unchanged, with no reportError, unlike retryFileUpload.
     */
    override suspend fun sendFileMessage(message: FileMessage, file: File): HistoryResult {
        return fileApi.uploadFile(message.attachment, file, FileUploadCallback(this, message))
    }

    /**
     * On success the upload data is cast to FileInfoDto and wrapped in a FileMessageDto. It holds
     * the image id, the status converted with isNew, and sendAt formatted back to text by
     * imageMessageMapper's dateTimeHelper. Any other result reports SendError with the image id
     * and is returned as is.
     */
    override suspend fun sendImageMessage(imageItem: ImageChatMessage, file: File): HistoryResult {
        return when (val result = fileApi.uploadFile(imageItem.attachment, file, MessageChannelSender(this, imageItem))) {
            is SuccessResult -> {
                val fileInfoDto = result.data as FileInfoDto
                SuccessResult(
                    FileMessageDto(
                        imageItem.id,
                        fileInfoDto,
                        imageItem.status.toMessageStatusDto(imageItem.isNew),
                        imageMessageMapper.dateTimeHelper.format(imageItem.sendAt),
                    ),
                )
            }
            else -> {
                reportError(imageItem.id)
                result
            }
        }
    }

    /**
     * Same upload and callback as sendImageMessage, but the result is returned unchanged, with no
     * DTO conversion and no error reporting.
     */
    override suspend fun sendImageMessageRetry(imageItem: ImageChatMessage, file: File): HistoryResult {
        return fileApi.uploadFile(imageItem.attachment, file, MessageChannelSender(this, imageItem))
    }

    /**
     * The upload result is returned unchanged, and failures are not reported to the channel here.
     */
    override suspend fun sendVideoMessage(messageInfo: FileAttachmentMessage, file: File): HistoryResult {
        return fileApi.uploadFile(messageInfo.attachment, file, ChannelSendLambda(this, messageInfo))
    }

    /**
     * Uploads an ImageItem's attachment with DocumentUploadCallback. The result is returned
     * unchanged.
     */
    override suspend fun sendDocumentMessage(imageItem: ImageItem, file: File): HistoryResult {
        return fileApi.uploadFile(imageItem.attachment, file, DocumentUploadCallback(this, imageItem))
    }

    /**
     * Works like sendImageMessage for a FileMessage. Success becomes a FileMessageDto whose sendAt
     * is formatted by fileMessageMapper's dateTimeHelper. A failure reports SendError with the
     * message id and returns the original result.
     */
    override suspend fun retryFileUpload(fileMessage: FileMessage, file: File): HistoryResult {
        return when (val result = fileApi.uploadFile(fileMessage.attachment, file, FileUploadCallback(this, fileMessage))) {
            is SuccessResult -> {
                val fileInfoDto = result.data as FileInfoDto
                SuccessResult(
                    FileMessageDto(
                        fileMessage.id,
                        fileInfoDto,
                        fileMessage.status.toMessageStatusDto(fileMessage.isNew),
                        fileMessageMapper.dateTimeHelper.format(fileMessage.sendAt),
                    ),
                )
            }
            else -> {
                reportError(fileMessage.id)
                result
            }
        }
    }

    override suspend fun saveDraft(files: ExportFiles) {
        // runInterruptible runs the blocking save so that cancelling the coroutine interrupts the
        // thread. No dispatcher is passed, so it runs in the caller's coroutine context.
        runInterruptible { fileApi.saveDraft(files) }
    }
}
