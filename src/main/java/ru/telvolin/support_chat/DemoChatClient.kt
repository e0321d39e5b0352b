/*
 * Stands in for a chat backend inside the process: each operation waits a fixed delay and then
 * pushes made-up SocketEvents into an in-memory outbox channel instead of using a network.
 * observeMessages must be called first, because it creates the open channel that every other
 * method writes into and exposes it as a Flow. reset and dispose cancel the coroutine scope and
 * close that channel, so later events are dropped until observeMessages runs again. Two public
 * flags switch send and upload calls to failure paths. After the first successful text, image or
 * file send, a one-time system message follows.
 */
package ru.telvolin.support_chat

import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.data.network.dto.AnswerOptionDto
import ru.telvolin.support_chat.data.network.dto.CommandType
import ru.telvolin.support_chat.data.network.dto.FileMessageDto
import ru.telvolin.support_chat.data.network.dto.MessageDto
import ru.telvolin.support_chat.data.network.dto.MessageStatusDto
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

/**
 * When the connection opens, demoTestReceiver is given this instance through register, so it can
 * call public members such as sendText and the simulate flags.
 */
public class DemoChatClient(
    internal val demoTestReceiver: ChatBroadcastRegistrar,
    private val debugSettings: ChatDebugSettings?,
    dispatchers: ChatLifecycleListener,
    private val dateTimeHelper: DateTimeHelper,
    private val idGenerator: IdGenerator,
    private val chatFileUtils: ChatFileUtils,
    private val logger: ChatLogger?,
) : ChatInteractor {

    /**
     * Timing constants shared by the send and upload simulations; each attachment upload emits
     * PROGRESS_STEPS intermediate progress events, one per SEND_ATTACHMENT_STEP_DELAY_MS.
     */
    private companion object {
        val ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1)
        val TWO_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(2)
        /**
         * Returned by every successful image or file send whatever the input, so callers always
         * get the same id and SENT status back.
         */
        val FAKE_FILE_MESSAGE = FileMessageDto(
            id = "FAKE_ID",
            attachmentId = null,
            status = MessageStatusDto.SENT,
            isNew = null,
        )
        const val PROGRESS_STEPS = 10
        const val SEND_ATTACHMENT_STEP_DELAY_MS = 200L
        const val SEND_MESSAGE_STEP_DELAY_MS = 100L
    }

    /**
     * Read at the start of sendMessage, sendImageMessage and sendFileMessage; when true, those
     * calls wait two seconds, set the state to ERROR, emit SendError and return a FailureResult.
     */
    var simulateSendError = false
    /**
     * Read by retryImageUpload, retryFileUpload, sendVideoMessage and sendDocumentMessage; their
     * failure path only waits and returns a FailureResult, with no event and no state change.
     */
    var simulateDownloadError = false

    private var scope: CoroutineScope? = null
    private var connected = false
    private val stateFlow = MutableStateFlow(ConnectionState.CLOSED)
    /**
     * Set by requestOperator so that the operator system message is emitted once; nothing in this
     * class sets it back to false.
     */
    internal val sessionStarted = AtomicBoolean(false)
    /**
     * Built once and shared by every scope created in observeMessages, each of which replaces the
     * job with its own fresh SupervisorJob. With the SupervisorJob, a
     * failing child does not cancel its siblings, and uncaught exceptions go to
     * ChatExceptionHandler.
     */
    private val scopeContext = SupervisorJob() + dispatchers.ioDispatcher + ChatExceptionHandler
    /**
     * Starts as an already closed channel, so a trySendBlocking made before observeMessages
     * returns a closed result at once instead of waiting for a receiver.
     */
    private var outbox = Channel<SocketEvent>(capacity = Channel.RENDEZVOUS)
        .also { channel -> channel.close() }

    /**
     * Hands out the mutable flow itself, so callers can update the state as well as observe it.
     */
    override fun stateFlow(): MutableStateFlow<ConnectionState> {
        return stateFlow
    }

    override fun observeMessages(): Flow<SocketEvent> {
        // Each call replaces the outbox with a fresh unlimited channel, so trySendBlocking never
        // waits on a full buffer. Events sent to an earlier channel are not carried over, and
        // collectors of an earlier flow get no further events.
        outbox = Channel(Channel.UNLIMITED)

        // With the debug error flag set, the caller gets a flow over an empty channel and the
        // ERROR state; no scope is created and connected stays unchanged.
        if (debugSettings?.isUnknownError == true) {
            stateFlow.update { ConnectionState.ERROR }
            return outbox.receiveAsFlow()
        }

        // The connected guard keeps a repeated call from registering again or creating a second
        // scope, though the outbox above is still replaced.
        if (!connected) {
            connected = true
            scope = CoroutineScope(scopeContext + SupervisorJob()).also { newScope ->
                newScope.launch {
                    demoTestReceiver.register(this@DemoChatClient)
                }
            }

            stateFlow.update { ConnectionState.OPENED }
        }

        return outbox.receiveAsFlow()
    }

    /**
     * Differs from dispose only in the final state, CLOSED here versus DISPOSED, so
     * observeMessages can open the connection again afterwards.
     */
    override fun reset() {
        scope?.cancel()
        outbox.close()
        connected = false
        stateFlow.update { ConnectionState.CLOSED }
    }

    override fun dispose() {
        scope?.cancel()
        outbox.close()
        connected = false
        stateFlow.update { ConnectionState.DISPOSED }
    }

    /**
     * On success this waits 1000 ms, emits the text back as a DELIVERED PendingMessage with a
     * fresh timestamp and then calls requestOperator; the first send in a session therefore takes
     * about 1500 ms.
     */
    override suspend fun sendMessage(dto: MessageDto): ChatResult<Unit> {
        if (simulateSendError) {
            delay(TWO_SECONDS_MILLIS)
            stateFlow.update { ConnectionState.ERROR }
            outbox.trySendBlocking(SendError(dto.id))
            return FailureResult(ChatError(Exception("error when send message")))
        } else {
            delay(ONE_SECOND_MILLIS)
            outbox.trySendBlocking(
                PendingMessage(
                    message = ChatMessage(
                        id = dto.id,
                        dialogId = null,
                        sendAt = TimeUtils.currentTimeMillis(dateTimeHelper),
                        isNew = false,
                        text = dto.text,
                        status = MessageStatus.DELIVERED,
                    )
                )
            )

            requestOperator()
        }
        return SuccessResult(Unit)
    }

    override suspend fun loadHistory(pivotValue: ChatMessageBase) {
        // Echoes the pivot back inside the event type matching its class, with isNew cleared; any
        // other message type returns at once with no log, delay or event.
        val stubHistory: SocketEvent = when (pivotValue) {
            is OperatorMessage -> ReadEvent(pivotValue.copy(isNew = false))
            is FileAttachmentMessage -> OperatorFileUpdate(pivotValue.copy(isNew = false))
            is DocumentChatMessage -> AudioEvent(pivotValue.copy(isNew = false))
            is Survey -> SurveyState(pivotValue.copy(isNew = false))
            is BotMessageInfo -> {
                // A bot message is wrapped in a single-element group that reuses the pivot's id.
                BotMessageUpdate(BotMessageGroup(pivotValue.id, listOf(pivotValue.copy(isNew = false)), null))
            }

            else -> return
        }
        logger?.d(message = "Sent socket messageRead = $pivotValue", category = "FakeSource")
        delay(100.milliseconds)
        outbox.trySendBlocking(stubHistory)
    }

    override suspend fun retryImageUpload(imageMessage: ImageChatMessage, file: File): ChatResult<Unit> {
        if (simulateDownloadError) {
            delay(TWO_SECONDS_MILLIS)
            return FailureResult(ChatError(Exception("demo error when download attachment")))
        } else {
            // Called progress with steps 0 through 9 out of 10 and then sends COMPLETE, so a
            // successful retry lasts 11 × 200 ms = 2200 ms.
            repeat(PROGRESS_STEPS) {
                delay(SEND_ATTACHMENT_STEP_DELAY_MS)
                outbox.trySendBlocking(ImageProgress(imageMessage.id, progress(it, PROGRESS_STEPS.toLong())))
            }
            delay(SEND_ATTACHMENT_STEP_DELAY_MS)
            outbox.trySendBlocking(ImageProgress(imageMessage.id, COMPLETE))
        }
        return SuccessResult(Unit)
    }

    override suspend fun sendImageMessage(message: ImageChatMessage, file: File): ChatResult<FileMessageDto> {
        if (simulateSendError) {
            delay(TWO_SECONDS_MILLIS)
            stateFlow.update { ConnectionState.ERROR }
            outbox.trySendBlocking(SendError(message.id))
            return FailureResult(ChatError(Exception("error when send message")))
        } else {

            // The same 10-step loop as the retry methods, followed by an extra 100 ms pause before
            // the DELIVERED copy, which totals 2300 ms, plus 500 ms more on the first send that
            // triggers requestOperator.
            for (step in 0 until PROGRESS_STEPS) {
                delay(SEND_ATTACHMENT_STEP_DELAY_MS)
                val progress = progress(step, PROGRESS_STEPS.toLong())
                outbox.trySendBlocking(ImageProgress(message.id, progress))
            }
            delay(SEND_ATTACHMENT_STEP_DELAY_MS)
            outbox.trySendBlocking(ImageProgress(message.id, COMPLETE))
            delay(SEND_MESSAGE_STEP_DELAY_MS)
            outbox.trySendBlocking(
                ClientImageUpdate(
                    image = ImageChatMessage(
                        id = message.id,
                        dialogId = null,
                        sendAt = TimeUtils.currentTimeMillis(dateTimeHelper),
                        isNew = false,
                        attachment = message.attachment,
                        status = MessageStatus.DELIVERED,
                        progress = COMPLETE,
                    )
                )
            )
            requestOperator()
        }
        return SuccessResult(FAKE_FILE_MESSAGE)
    }

    /**
     * Follows the same sequence as sendImageMessage, but emits FileProgress and ClientFileUpdate
     * events carrying a FileMessage.
     */
    override suspend fun sendFileMessage(message: FileMessage, file: File): ChatResult<FileMessageDto> {
        if (simulateSendError) {
            delay(TWO_SECONDS_MILLIS)
            stateFlow.update { ConnectionState.ERROR }
            outbox.trySendBlocking(SendError(message.id))
            return FailureResult(ChatError(Exception("error when send message")))
        } else {
            repeat(PROGRESS_STEPS) {
                delay(SEND_ATTACHMENT_STEP_DELAY_MS)
                val progress = progress(it, PROGRESS_STEPS.toLong())
                outbox.trySendBlocking(FileProgress(message.id, progress))
            }
            delay(SEND_ATTACHMENT_STEP_DELAY_MS)
            outbox.trySendBlocking(FileProgress(message.id, COMPLETE))
            delay(SEND_MESSAGE_STEP_DELAY_MS)

            // Send client notification
            outbox.trySendBlocking(
                ClientFileUpdate(
                    message = FileMessage(
                        id = message.id,
                        dialogId = null,
                        sendAt = TimeUtils.currentTimeMillis(dateTimeHelper),
                        isNew = false,
                        attachment = message.attachment,
                        status = MessageStatus.DELIVERED,
                        progress = COMPLETE,
                    )
                )
            )
            requestOperator()
        }
        return SuccessResult(FAKE_FILE_MESSAGE)
    }

    override fun downloadFile(dto: FileMessageDto) {
        // No-op.
    }

    override suspend fun saveDraft(payload: ExportFiles) {
        // Not implemented.
    }

    override suspend fun retryFileUpload(file: FileMessage, byteArray: File): ChatResult<Unit> {
        if (simulateDownloadError) {
            delay(TWO_SECONDS_MILLIS)
            return FailureResult(ChatError(Exception("demo error when download attachment")))
        } else {
            repeat(PROGRESS_STEPS) {
                delay(SEND_ATTACHMENT_STEP_DELAY_MS)
                outbox.trySendBlocking(FileProgress(file.id, progress(it, PROGRESS_STEPS.toLong())))
            }
            delay(SEND_ATTACHMENT_STEP_DELAY_MS)
            outbox.trySendBlocking(FileProgress(file.id, COMPLETE))
        }
        return SuccessResult(Unit)
    }

    /**
     * Despite its name, it only simulates upload progress: 10 VideoProgress steps and COMPLETE
     * over 2200 ms, with no final message event and no operator request.
     */
    override suspend fun sendVideoMessage(videoMessage: FileAttachmentMessage, byteArray: File): ChatResult<Unit> {
        if (simulateDownloadError) {
            delay(TWO_SECONDS_MILLIS)
            return FailureResult(ChatError(Exception("demo error when download attachment")))
        } else {
            repeat(PROGRESS_STEPS) {
                delay(SEND_ATTACHMENT_STEP_DELAY_MS)
                outbox.trySendBlocking(VideoProgress(videoMessage.id, progress(it, PROGRESS_STEPS.toLong())))
            }
            delay(SEND_ATTACHMENT_STEP_DELAY_MS)
            outbox.trySendBlocking(VideoProgress(videoMessage.id, COMPLETE))
        }
        return SuccessResult(Unit)
    }

    /**
     * Same pattern as sendVideoMessage, with DocumentProgress events.
     */
    override suspend fun sendDocumentMessage(documentMessage: DocumentChatMessage, byteArray: File): ChatResult<Unit> {
        if (simulateDownloadError) {
            delay(TWO_SECONDS_MILLIS)
            return FailureResult(ChatError(Exception("demo error when download attachment")))
        } else {
            repeat(PROGRESS_STEPS) {
                delay(SEND_ATTACHMENT_STEP_DELAY_MS)
                outbox.trySendBlocking(DocumentProgress(documentMessage.id, progress(it, PROGRESS_STEPS.toLong())))
            }
            delay(SEND_ATTACHMENT_STEP_DELAY_MS)
            outbox.trySendBlocking(DocumentProgress(documentMessage.id, COMPLETE))
        }
        return SuccessResult(Unit)
    }

    /**
     * The content is saved under a new random uuid, and that uuid also becomes the first
     * constructor argument of the emitted message. The content is saved even when the file name
     * matches neither type check, in which case no event is sent.
     */
    public suspend fun sendText(fileMessageEvent: FileMessageEvent) {
        val uuid = UUID.randomUUID().toString()

        chatFileUtils.saveText(uuid, fileMessageEvent.content)
        val isPicture = chatFileUtils.isOfType(fileMessageEvent.fileName, ImageFileType)
        if (isPicture) {
            outbox.trySendBlocking(
                VideoSend(
                    videoMessage = FileAttachmentMessage(
                        uuid,
                        null,
                        TimeUtils.currentTimeMillis(dateTimeHelper),
                        true,
                        null,
                        Attachment(
                            url = fileMessageEvent.content,
                            filename = fileMessageEvent.fileName,
                            size = fileMessageEvent.size,
                        ),
                        COMPLETE,
                    )
                )
            )
        } else if (chatFileUtils.isOfType(fileMessageEvent.fileName, ElementKeySelector)) {
            // Files matching ElementKeySelector are pushed as an OperatorImageItem wrapping a
            // DocumentChatMessage, while picture files above go out as VideoSend wrapping a
            // FileAttachmentMessage.
            outbox.trySendBlocking(
                OperatorImageItem(
                    image = DocumentChatMessage(
                        uuid,
                        null,
                        TimeUtils.currentTimeMillis(dateTimeHelper),
                        true,
                        null,
                        Attachment(
                            url = fileMessageEvent.content,
                            filename = fileMessageEvent.fileName,
                            size = fileMessageEvent.size,
                        ),
                        COMPLETE,
                    )
                )
            )
        }
    }

    /**
     * Only the call that finds sessionStarted false emits anything; the flag is set before the 500
     * ms delay, so later sends skip this step.
     */
    private suspend fun requestOperator() {
        if (!sessionStarted.get()) {
            sessionStarted.set(true)
            delay(500)
            val uuid = UUID.randomUUID().toString()
            outbox.trySendBlocking(
                SystemMessage(
                    message = SystemChatMessage(
                        id = uuid,
                        dialogId = null,
                        sendAt = TimeUtils.currentTimeMillis(dateTimeHelper),
                        isNew = true,
                        commandType = CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,
                    )
                )
            )
        }
    }

    override fun handleEvent(event: ChatEvent) {
        // CLOSE events are ignored before the kind is examined.
        if (event.eventType == SurveyOperationType.CLOSE) {
            return
        }

        // Branches on the enum's position: the first constant yields a choice survey with three
        // options numbered 2 of 2, and the second yields a free-text MESSAGE survey with an empty
        // question and no options. Any other constant emits nothing.
        when (event.kind.ordinal) {
            0 -> {
                // The options are built as AnswerOptionDto values and mapped to AnswerOption, so
                // ids and texts pass through unchanged.
                outbox.trySendBlocking(
                    SurveyState(
                        survey = Survey(
                            id = event.id,
                            sendAt = TimeUtils.currentTimeMillis(dateTimeHelper),
                            isNew = true,
                            questionType = SurveyType.FCR,
                            question = "Был ли решен ваш вопрос?",
                            answerOptions = listOf(
                                AnswerOptionDto("1", "Да, при первом обращении"),
                                AnswerOptionDto("2", "Да, после нескольких обращений"),
                                AnswerOptionDto("3", "Не был решён")
                            ).map { AnswerOption(it.id, it.text) },
                            dateEnd = "",
                            questionNumber = 2,
                            totalCount = 2
                        )
                    )
                )
            }

            1 -> {
                outbox.trySendBlocking(
                    SurveyState(
                        survey = Survey(
                            id = event.id,
                            sendAt = TimeUtils.currentTimeMillis(dateTimeHelper),
                            isNew = true,
                            questionType = SurveyType.MESSAGE,
                            question = "",
                            answerOptions = null,
                            dateEnd = "",
                            questionNumber = null,
                            totalCount = null
                        )
                    )
                )
            }
        }
    }
}
