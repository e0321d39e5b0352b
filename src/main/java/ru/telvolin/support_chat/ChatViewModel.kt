/*
 * Drives the support chat screen by turning a set of use cases into flows that the screen
 * collects, and by passing the user's actions back into those use cases. On construction, the init
 * block loads the draft, mirrors the message feed into messagesChannel, loads history, marks the
 * shown messages, waits for connectivity to restart the chat, and asks for newer history.
 * historyState is the shared hub: history loading, chat start, send errors and uploads write it,
 * while uiState, inputState and historyStateFlow read it together with connectionState. Uploads
 * and downloads report their outcome to supportAppMetrica, and downloads also report to
 * fileDownloadEventsChannel. Each send and upload ends by checking the survey and clearing bot
 * buttons.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.publicapi.UserMessage
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler
import ru.telvolin.support_chat.publicapi.settings.ChatUrl

/**
 * ViewModel экрана чата поддержки.
 *
 * Управляет состоянием экрана чата, историей сообщений, отправкой сообщений,
 * загрузкой и скачиванием файлов и опросами.
 */
class ChatViewModel(
    watchSocketConnectionUseCase: WatchSocketConnectionUseCase,
    val watchMessagesUseCase: MessageFeed,
    val watchDeliveredTextMessageUseCase: WatchDeliveredTextMessageUseCase,
    val loadHistoryUseCase: ChatHistoryLoader,
    val fetchMoreHistoryUseCase: FetchMoreHistoryUseCase,
    val sendNewMessageUseCase: SendNewMessageUseCase,
    val retryMessageSendingUseCase: RetryMessageSendingUseCase,
    val preparePhotoUseCase: ChatFileStorage,
    val uploadImageFromCameraUseCase: UploadImageFromCameraUseCase,
    val uploadImagesFromGalleryUseCase: UploadImagesFromGalleryUseCase,
    val uploadFilesUseCase: FileUploadUseCase,
    val downloadClientImageUseCase: DownloadClientImageUseCase,
    val downloadClientDocumentUseCase: ChatFileResolver,
    val downloadOperatorImageUseCase: DownloadOperatorImageUseCase,
    val downloadOperatorDocumentUseCase: ChatFileResolver,
    val startChatUseCase: StartChatUseCase,
    val stopChatUseCase: StopChatUseCase,
    val retryUploadImageUseCase: RetryUploadImageUseCase,
    val retryUploadFileUseCase: FileRetryUseCase,
    val getDraftUseCase: DraftTextLoader,
    val updateDraftUseCase: DraftSaver,
    deleteTextMessageUseCase: DeleteTextMessageUseCase,
    val deleteImageMessageUseCase: DeleteImageMessageUseCase,
    val deleteFileMessageUseCase: MessageRemover,
    val validateImageFileUseCase: ValidateImageFileUseCase,
    val validateDocumentUseCase: ValidateDocumentUseCase,
    val validatePhotoImageUseCase: ValidatePhotoImageUseCase,
    val validateGalleryImageUseCase: ValidateGalleryImageUseCase,
    val makeGreetingOldUseCase: MakeGreetingOldUseCase,
    val makeSystemMessageOldUseCase: MakeSystemMessageOldUseCase,
    val makeOperatorTextMessageOldUseCase: MakeOperatorTextMessageOldUseCase,
    val makeOperatorFileMessageOldUseCase: RequestChatUseCase,
    val makeOperatorImageMessageOldUseCase: MakeOperatorImageMessageOldUseCase,
    val makeClientTextMessageOldUseCase: MakeClientTextMessageOldUseCase,
    val makeClientImageMessageOldUseCase: MakeClientImageMessageOldUseCase,
    val makeClientDocumentMessageOldUseCase: MakeClientDocumentMessageOldUseCase,
    val makeSurveyOldUseCase: MakeSurveyOldUseCase,
    val makeBotMessageOldUseCase: MakeBotMessageOldUseCase,
    val closeSurveyUseCase: CloseSurveyUseCase,
    val closeSurveyLocallyUseCase: CloseSurveyLocallyUseCase,
    val answerNpcSurveyUseCase: AnswerNpcSurveyUseCase,
    val answerFcrSurveyUseCase: AnswerFcrSurveyUseCase,
    val checkIfSurveyFinishedUseCase: CheckIfSurveyFinishedUseCase,
    val clearBotButtonsUseCase: ClearBotButtonsUseCase,
    val removePendingMessagesUseCase: RemovePendingMessagesUseCase,
    val getSupportConfigUseCase: GetSupportConfigUseCase,
    @JvmField val supportAppMetrica: MetricaEventForwarder,
    val chatFileUtils: ChatFileUtils,
    val linkHandler: LinkHandler,
    ticketInfo: ChatAppeal,
    connectionStateMonitor: NetworkMonitor,
    val logger: ChatLogger?,
    val handler: ChatReloginHandler?,
    val product: String,
    val sessionId: String?,
    val url: ChatUrl?,
    val userMessage: UserMessage?
) : ViewModel() {

    // Read by combinedState and markTicketInProgress. markTicketInProgress resets it to false when
    // the client sends text on a resolved appeal.
    val isSurveyPending = MutableStateFlow(false)

    // replay = 1 keeps the latest list, so each firstOrNull() call below gets the current list at
    // once, and suspends only until the first list if none has been emitted yet. The extra buffer
    // of 100 lets emitAll run ahead of slow collectors before it suspends.
    @JvmField
    internal val messagesChannel = MutableSharedFlow<List<Any>>(
        replay = 1,
        extraBufferCapacity = 100
    )
    val messages = messagesChannel.asSharedFlow()

    internal val draftText = MutableStateFlow(InputUiState(""))
    val draftTextState = draftText.asStateFlow()

    internal val connectionState = connectionStateMonitor.connectionState

    internal val isSending = MutableStateFlow(false)
    val isSendingFlow = isSending.asStateFlow()

    // With no replay and no buffer, emit suspends until every subscriber has taken the event, and
    // an event emitted with no subscribers is dropped.
    internal val uiEventsChannel = MutableSharedFlow<Any>(0, 0)
    val uiEvents = uiEventsChannel.asSharedFlow()

    // No replay but a buffer of 100. tryEmit in the download methods succeeds without suspending
    // while fewer than 100 events wait for a slow collector. Events sent while nobody collects are
    // lost. Besides PickFromGallery and OpenAppSettings, this also carries DocumentDownloaded,
    // ImageDownloaded and DownloadFailed.
    internal val fileDownloadEventsChannel = MutableSharedFlow<Any>(0, 100)
    val fileDownloadEvents = fileDownloadEventsChannel.asSharedFlow()

    private val ticketState = MutableStateFlow(ticketInfo)
    val ticketStateFlow = ticketState.asStateFlow()

    // Read only through .value, in startChatSession, onSendError and restartChatIfNeeded, to
    // choose between failure states or decide on a restart.
    @Suppress("UNCHECKED_CAST")
    private val chatStatus: StateFlow<ConnectionState> = watchSocketConnectionUseCase()

    // True only for a resolved appeal with a pending survey, which is the same condition
    // markTicketInProgress checks before reopening the ticket.
    internal val combinedState: Flow<Boolean> = createCombinedState()

    private fun createCombinedState(): Flow<Boolean> =
        combine(ticketStateFlow, isSurveyPending) { ticket: ChatAppeal, pending: Boolean ->
            ticket.type == AppealType.APPEAL && ticket.status == AppealStatus.RESOLVED && pending
        }

    private fun startObservingMessages() {
        launchInViewModel {
            // Forwards every list from the feed until the scope ends. This is the only place in
            // this class that emits into messagesChannel.
            messagesChannel.emitAll(watchMessagesUseCase.observeMessages())
        }
    }

    private fun startSocketWatching() {
        // Runs loadChatHistory once. Its isHistoryLoading guard keeps this from overlapping
        // another load.
        launchInViewModel {
            loadChatHistory()
        }
    }

    private fun startMetricsWatching() {
        launchInViewModel {
            // Takes only the first list (the replayed one, or the first to arrive) and passes each
            // ChatMessage in it to handleChatMessage. It does not keep collecting. For example, a
            // first list with a GreetingMessage and a BotText marks both and forwards two metrica
            // events.
            messages.firstOrNull()
                ?.mapNotNull { it as? ChatMessage }
                ?.forEach { handleChatMessage(it) }
        }
    }

    private fun startConnectionWatching() {
        launchInViewModel {
            // Suspends until the state is anything but NO_INTERNET, and returns at once if it
            // already is. It then calls restartChatIfNeeded a single time; later drops in
            // connection are not watched again here.
            connectionState.first { it != ConnectionState.NO_INTERNET }
            restartChatIfNeeded()
        }
    }

    private fun startDeliveryWatching() {
        launchInViewModel {
            // Runs loadHistoryObserve once, which returns immediately if the connection is
            // NO_INTERNET or INITIAL at that moment.
            loadHistoryObserve()
        }
    }

    // Starts as HistoryLoading, so uiState shows loading until a load finishes or fails.
    internal val historyState = MutableStateFlow<HistoryState>(HistoryLoading)
    // Guard for loadChatHistory. Only the success path and onSendError set it back to false.
    internal val isHistoryLoading = MutableStateFlow(false)

    // Read below as a nullable Boolean. loadRequestsCombined counts only true as loading, and both
    // false and null count as not loading.
    internal val historyStateFlow =
        historyState.transformState { it is HistoryLoading }
    // True only when history is loaded and the draft has non-blank text. For example, a draft of "
    // " gives false even with history loaded.
    internal val inputState =
        combineStateFlows(draftTextState, historyState) { draft: InputUiState, state: HistoryState ->
            state is HistoryLoaded && draft.input.isNotBlank()
        }

    // Read only by messageStream in this class.
    internal val fetchCount = MutableStateFlow(0)
    private val pendingLoads = MutableStateFlow(0)

    // distinctUntilChanged means that counts going 0→1→2→0 emit true once and then false once, not
    // on every change.
    internal val loadRequests = pendingLoads.map { it > 0 }.distinctUntilChanged()

    // Pairs the raw pending count with a loading flag for chatContent.
    internal val loadRequestsCombined =
        combine(pendingLoads, historyStateFlow) { pending: Int, loading: Boolean? ->
            pending to (loading == true)
        }

    // Emits the message count and whether anything is loading. For example, 12 messages,
    // pendingLoads 0 and historyStateFlow true give 12 to true. flowOn moves the distinct check
    // and size mapping to Dispatchers.Default. WhileSubscribed runs the chain only while it is
    // collected, and it starts at 0 to false.
    private val chatContent: StateFlow<Pair<Int, Boolean>> = messages.distinctUntilChanged()
        .map { it.size }
        .flowOn(Dispatchers.Default)
        .combine(loadRequestsCombined) { count: Int, (pending, loading): Pair<Int, Boolean> ->
            count to (pending > 0 || loading)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0 to false)

    // Re-emits fetchCount each time either the count or the message list changes. The list itself
    // is ignored, so this acts as a change signal.
    internal val messageStream = combine(fetchCount, messages.distinctUntilChanged()) {
            fetchCount: Int, messages: List<Any> -> fetchCount }.flowOn(Dispatchers.Default)

    // The helpers are not suspend functions: they hand their suspend work to launchInViewModel and
    // return, so init does not wait on any of them. Properties declared below this block, such as
    // uiState and chatItems, are initialised only after it runs.
    init {
        launchInViewModel { loadDraftText() }
        startObservingMessages()
        startSocketWatching()
        startMetricsWatching()
        startConnectionWatching()
        startDeliveryWatching()
    }

    internal suspend fun loadHistoryObserve() {
        // Fetches nothing while offline or before the connection state is known.
        if (connectionState.value in arrayOf(ConnectionState.NO_INTERNET, ConnectionState.INITIAL)) return
        // Finds the last ChatMessage in list order that counts and takes its key, and returns if
        // there is none. For example, [OperatorTextMessage k1, TextMessage DELIVERED k2,
        // FileMessage not delivered k3] gives k2.
        val lastMessage = messages.firstOrNull()
            ?.asSequence()
            ?.mapNotNull { it as? ChatMessage }
            // клиентские сообщения учитываются только после доставки
            ?.lastOrNull { message ->
                when (message) {
                    is TextMessage -> message.status == MessageStatus.DELIVERED
                    is FileMessage -> message.status == MessageStatus.DELIVERED
                    else -> true
                }
            }?.key
            ?: return

        // A successful result is not used here. Only a failure is acted on, through onSendError.
        val result = fetchMoreHistoryUseCase.loadHistory(LoadHistoryParams(lastMessage))

        if (result is ErrorResult) {
            onSendError(result.exception)
        }
    }

    internal suspend fun startChatSession() {
        // Shows loading for the whole restart. If startChatUseCase ends without ERROR, the state
        // stays HistoryLoading here.
        historyState.value = HistoryLoading
        delay(SHORT_DELAY_MS)
        startChatUseCase()
        logger?.d(message = "ViewModel::startChat", tag = "ChatFragmentViewModel")

        // Reads the socket status right after startChatUseCase returns. ERROR switches the screen
        // to the chat failure state.
        if (chatStatus.value == ConnectionState.ERROR) {
            historyState.value = ChatFailed
        }
    }

    internal suspend fun checkSurveyAndClose() {
        // Waits 5000 ms when the latest message is text before calling clearHistory. Otherwise it
        // calls it at once.
        if (checkIfSurveyFinishedUseCase.isLatestMessageText()) {
            delay(LONG_DELAY_MS)
        }
        closeSurveyLocallyUseCase.clearHistory()
    }

    internal suspend fun uploadCameraImage(imagePath: String) {
        // Turns a previous history failure into HistoryLoaded so the list shows during the upload.
        // Other states are left as they are.
        historyState.update { if (it is HistoryFailed) HistoryLoaded else it }
        val result = uploadImageFromCameraUseCase(UploadCameraImageParams(imagePath))
        if (result is SuccessResult) {
            // The success value is cast to FileExtension, and any other type throws here.
            supportAppMetrica.forwardEvent(ChatMetricaEvent.SendFromCameraSuccess((result.data as FileExtension).extension))
            logger?.d(message = "Image $imagePath from camera was uploaded", tag = "ChatFragmentViewModel")
        }
        if (result is ErrorResult) {
            val error = result.exception
            // The failure event gets what getFileNameFromPath returns, which is the extension of
            // the file name rather than the full name.
            val fileName = getFileNameFromPath(imagePath)
            supportAppMetrica.forwardEvent(
                ChatMetricaEvent.SendFromCameraFailure(
                    fileName,
                    error.message.toString()
                )
            )
        }
        // Runs after both success and failure.
        checkSurveyAndClose()
        clearBotButtonsUseCase.initialize()
    }

    internal suspend fun getFileNameFromPath(path: String): String {
        // Returns "" when either the file name or its extension comes back null.
        return chatFileUtils.getFileName(path)?.getFileExtension() ?: ""
    }

    private fun onSendError(error: ChatException) {
        // Clearing the flag lets loadChatHistory run again on a later call.
        isHistoryLoading.value = false
        // An OPENED socket means only the history request failed, which gives HistoryFailed. Any
        // other status gives ChatFailed.
        historyState.value =
            if (chatStatus.value == ConnectionState.OPENED) HistoryFailed else ChatFailed
        // Logging runs in its own coroutine so this non-suspend method can return at once.
        launchInViewModel {
            logger?.e(error, tag = "ChatFragmentViewModel")
        }
    }

    fun sendTextMessage(text: String) {
        // Runs first, so a resolved appeal with a pending survey is reopened before the message
        // goes out.
        markTicketInProgress()
        try {
            // The connectivity check is taken when the call is made and passed to the use case, so
            // an offline send still reaches the use case with false.
            val canSend = connectionState.value != ConnectionState.NO_INTERNET
            launchInViewModel {
                sendNewMessageUseCase(text, canSend)
            }
            // Runs independently of the send, so the survey check does not wait for the message to
            // be sent.
            launchInViewModel {
                checkSurveyAndClose()
                clearBotButtonsUseCase.initialize()
            }
        } catch (e: Throwable) {
            logger?.e(e, tag = "ChatFragmentViewModel")
        }
    }

    internal suspend fun uploadSelectedFiles(fileUris: List<Any>) {
        historyState.update { if (it is HistoryFailed) HistoryLoaded else it }
        val results = uploadFilesUseCase(UploadFilesParams(fileUris))
        // Results line up with fileUris by index. For example, an ErrorResult at index 2 takes its
        // extension from fileUris[2].
        results.forEachIndexed { index, result ->
            when (result) {
                is SuccessResult -> {
                    supportAppMetrica.forwardEvent(ChatMetricaEvent.SendFromFilesSuccess((result.data as FileExtension).extension))
                }
                is ErrorResult -> {
                    val error = result.exception
                    val fileName = fileUris[index].toString().getFileExtension() ?: ""
                    supportAppMetrica.forwardEvent(
                        ChatMetricaEvent.SendFromFilesFailure(
                            fileName,
                            error.message.toString()
                        )
                    )
                }
            }
        }
        checkSurveyAndClose()
        clearBotButtonsUseCase.initialize()
    }

    internal suspend fun uploadGalleryImages(imageUris: List<Any>) {
        historyState.update { if (it is HistoryFailed) HistoryLoaded else it }

        val results = uploadImagesFromGalleryUseCase(UploadGalleryImagesParams(imageUris))

        // Same index pairing as uploadSelectedFiles: a failure at index i takes its extension from
        // imageUris[i].
        results.forEachIndexed { index, result ->
            when (result) {
                is SuccessResult -> {
                    supportAppMetrica.forwardEvent(ChatMetricaEvent.SendFromGallerySuccess((result.data as FileExtension).extension))
                }

                is ErrorResult -> {
                    val error = result.exception
                    val fileName = imageUris[index].toString().getFileExtension() ?: ""
                    supportAppMetrica.forwardEvent(
                        ChatMetricaEvent.SendFromGalleryFailure(
                            fileName,
                            error.message.toString()
                        )
                    )
                }
            }
        }
        checkSurveyAndClose()
        clearBotButtonsUseCase.initialize()
    }

    internal suspend fun downloadClientFile(
        fileId: String,
        fileName: String,
        isClient: Boolean
    ) {
        val fileType = fileName.getFileExtension() ?: ""
        // isClient picks which resolver handles the document. Both receive the same MessageFile.
        val result = if (isClient) {
            downloadClientDocumentUseCase.resolveChatFile(MessageFile(fileId, fileName))
        } else {
            downloadOperatorDocumentUseCase.resolveChatFile(MessageFile(fileId, fileName))
        }
        when (result) {
            is SuccessResult -> {
                val document = result.data as SharingFileInfo
                // A cached document forwards no success metric but is still delivered to the
                // screen.
                if (!document.isCached) {
                    supportAppMetrica.forwardEvent(ChatMetricaEvent.DownloadFileSuccess(fileType))
                }
                // The result of tryEmit is not checked, so the event is lost when the 100-event
                // buffer is full.
                fileDownloadEventsChannel.tryEmit(
                    DocumentDownloaded(document)
                )
            }
            is ErrorResult -> {
                supportAppMetrica.forwardEvent(
                    ChatMetricaEvent.DownloadFileFailure(
                        fileType,
                        result.exception.message.toString()
                    )
                )
                fileDownloadEventsChannel.tryEmit(
                    DownloadFailed
                )
            }
        }
    }

    internal suspend fun downloadOperatorFile(
        fileId: String,
        fileName: String,
        isClient: Boolean
    ) {
        val fileType = fileName.getFileExtension() ?: ""

        // isClient picks between the client and operator image use cases, which expose differently
        // named calls.
        val result = if (isClient) {
            downloadClientImageUseCase.getChatFileUri(MessageFileRequest(fileId, fileName))
        } else {
            downloadOperatorImageUseCase.resolveCacheUri(MessageFileRequest(fileId, fileName))
        }

        when (result) {
            is SuccessResult -> {
                val image = result.data as SharingImage
                // As with documents, an image from the cache is delivered without the success
                // metric.
                if (!image.fromCache) {
                    supportAppMetrica.forwardEvent(ChatMetricaEvent.DownloadFileSuccess(fileType))
                }
                // Sends the image's cache uri together with the original file name.
                fileDownloadEventsChannel.tryEmit(
                    ImageDownloaded(image.uri.cache, fileName)
                )
            }
            is ErrorResult -> {
                supportAppMetrica.forwardEvent(
                    ChatMetricaEvent.DownloadFileFailure(
                        fileType,
                        result.exception.message.toString()
                    )
                )
                fileDownloadEventsChannel.tryEmit(
                    DownloadFailed
                )
            }
        }
    }

    // Each known message type is passed to its own use case by id, and some types also forward a
    // metrica event. Types that match no branch are ignored.
    internal suspend fun handleChatMessage(message: ChatMessage) {
        when (message) {
            is GreetingMessage -> {
                makeGreetingOldUseCase.runOnIo(message.id)
                supportAppMetrica.forwardEvent(ChatMetricaEvent.GreetingShowed)
            }
            is SystemChatMessage -> {
                makeSystemMessageOldUseCase.fetchChat(message.id)
                supportAppMetrica.forwardEvent(ChatMetricaEvent.ShowLookingForOperator)
            }
            is OperatorTextMessage -> {
                makeOperatorTextMessageOldUseCase(message.id)
                supportAppMetrica.forwardEvent(ChatMetricaEvent.ShowOperatorMessage)
            }
            is TextMessage -> {
                makeClientTextMessageOldUseCase(message.id)
            }
            is FileMessage -> {
                makeClientDocumentMessageOldUseCase(message.id)
            }
            is ImageChatMessage -> {
                makeClientImageMessageOldUseCase.requestOnIo(message.id)
            }
            is OperatorFileMessage -> {
                makeOperatorFileMessageOldUseCase(message.id)
            }
            is OperatorImageMessage -> {
                makeOperatorImageMessageOldUseCase.loadChatData(message.id)
            }
            is Survey -> {
                // 0 — опрос NPS, 1 — опрос FCR
                when (message.questionType.ordinal) {
                    0 -> {
                        supportAppMetrica.forwardEvent(ChatMetricaEvent.ShowNpsSurvey)
                    }
                    1 -> {
                        supportAppMetrica.forwardEvent(ChatMetricaEvent.ShowFcrSurvey)
                    }
                }
                // Runs for every question type, including ordinals with no metrica event.
                makeSurveyOldUseCase.refreshChat(message.id)
            }
            is BotText -> {
                makeBotMessageOldUseCase(message.id)
                supportAppMetrica.forwardEvent(ChatMetricaEvent.ShowBotAnswer)
            }
            else -> {}
        }
    }

    private suspend fun loadDraftText() {
        // Replaces the initial empty input with the stored draft.
        draftText.emit(InputUiState(getDraftUseCase.loadDraft()))
    }

    private suspend fun loadChatHistory() {
        // Returns at once while a load is running, so a second call cannot start a parallel
        // request.
        if (isHistoryLoading.value) return
        isHistoryLoading.value = true
        supportAppMetrica.forwardEvent(ChatMetricaEvent.ShowHistoryLoading)
        historyState.value = HistoryLoading

        val result = loadHistoryUseCase.loadChatHistory()

        if (result is SuccessResult) {
            // After the short delay, startMetricsWatching runs again so the list from the loaded
            // history is also passed to handleChatMessage.
            delay(SHORT_DELAY_MS)
            startMetricsWatching()
            isHistoryLoading.value = false
            historyState.value = HistoryLoaded
            // Asks for newer history in a separate coroutine, so this method can finish without
            // waiting on that request.
            launchInViewModel {
                loadHistoryObserve()
            }
        }
        if (result is ErrorResult) {
            onSendError(result.exception)
        }

        // Runs after both success and failure. The text is sent once and then set to null, so a
        // later load does not send it again.
        userMessage?.text?.let { sendTextMessage(it) }
        userMessage?.text = null
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled when the ViewModel is cleared, so the stop call is launched
        // outside it. Main.immediate starts it right away when already on the main thread.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            stopChatUseCase()
        }
    }

    private fun markTicketInProgress() {
        val currentState = ticketStateFlow.value
        // Only a resolved appeal with a pending survey is changed. Any other ticket state is left
        // untouched.
        if (currentState.type == AppealType.APPEAL
                && currentState.status == AppealStatus.RESOLVED
                && isSurveyPending.value) {
            // Setting pending to false makes combinedState false.
            isSurveyPending.tryEmit(false)
            // The ticket keeps its number and type and only moves to IN_PROGRESS.
            ticketState.value = ChatAppeal(
                currentState.number,
                AppealStatus.IN_PROGRESS,
                currentState.type
            )
        }
    }

    /**
     * The chat screen's state: loading, the list, a history or chat failure, or no internet while
     * the device is offline.
     */
    val uiState: StateFlow<ChatUiState> = combine(historyState, connectionState) { history, connection ->
        val state: ChatUiState =
        when {
            // No internet wins over every history state. For example, HistoryLoaded with
            // NO_INTERNET shows NoInternetState.
            connection == ConnectionState.NO_INTERNET -> NoInternetState.instance
            history is HistoryLoaded -> SuccessState.instance
            history is HistoryFailed -> HistoryError.INSTANCE
            history is ChatFailed -> UnknownErrorState.INSTANCE
            else -> LoadingStateObject.instance
        }
        state
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LoadingStateObject.instance)

    /** The messages as the chat list shows them, newest first. */
    val chatItems: Flow<List<ChatItem>> = flow<List<ChatItem>> {
        // ChatMessagesMapper receives each message list and this flow's collector. The mapping
        // runs on Dispatchers.Default.
        messages.collect(ChatMessagesMapper(this, watchMessagesUseCase))
    }.flowOn(Dispatchers.Default)

    /** Requests the screen acts on: open the camera, the gallery or the app's settings. */
    val eventsFlow = fileDownloadEvents

    /** Reports a tap on the text field. */
    suspend fun onTextFieldTapped() {
        // Only forwards the metrica event and changes no state.
        supportAppMetrica.forwardEvent(ChatMetricaEvent.TextFieldTap)
    }

    /** Saves the typed text as the chat's draft; a blank text clears it. */
    suspend fun searchInput(text: String) = updateDraftUseCase.saveDraft(UserKeyHolder(text))

    /** Asks the screen to open the camera (after the permission is granted). */
    suspend fun openCamera() = CameraTapEventSender(this).send()

    /** Asks the screen to open the gallery (after the permission is granted). */
    suspend fun openGallery() {
        // The metrica event is forwarded before the request. The emit suspends only while 100
        // events are already waiting.
        supportAppMetrica.forwardEvent(ChatMetricaEvent.SendFromGalleryTap)
        fileDownloadEventsChannel.emit(PickFromGallery)
    }

    /** Asks the screen to open the app's settings page, where a denied permission can be granted. */
    suspend fun openAppSettings() {
        fileDownloadEventsChannel.emit(OpenAppSettings)
    }

    suspend fun uploadImage(content: String) = GalleryImageSendFlow(this, content).run()

    // Each attachment's content is wrapped in ContentUri before being passed, with this ViewModel,
    // to processGalleryItems.
    suspend fun uploadImages(contents: List<AttachmentContent>) = processGalleryItems(contents.map { ContentUri(it.content) }, this)

    suspend fun uploadFile(content: String) = SendFromFilesCoroutine(this, content).invoke()

    // Unlike uploadImages, the raw contents go straight to uploadSelectedFiles without wrapping.
    suspend fun uploadFiles(contents: List<AttachmentContent>) = uploadSelectedFiles(contents.map { it.content })

    fun restartChatIfNeeded() {
        // Restarts only after a CLOSED or ERROR socket. Every other status only logs.
        if (chatStatus.value == ConnectionState.CLOSED || chatStatus.value == ConnectionState.ERROR) {
            launchInViewModel {
                startChatSession()
            }
        } else {
            logger?.d(message = "No need to start chat", tag = "ChatFragmentViewModel")
        }
    }

    internal companion object {
        /**
         * Converting milliseconds to milliseconds returns the same number, so these values are
         * 250, 500, 500 and 5000 ms.
         */
        val SHORT_DELAY_MS = TimeUnit.MILLISECONDS.toMillis(250)
        val MEDIUM_DELAY_MS = TimeUnit.MILLISECONDS.toMillis(500)

        val RETRY_DELAY_MS = TimeUnit.MILLISECONDS.toMillis(500)
        val LONG_DELAY_MS = TimeUnit.MILLISECONDS.toMillis(5000)
    }
}
