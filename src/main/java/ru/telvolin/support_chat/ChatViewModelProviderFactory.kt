/*
 * Builds ChatViewModel instances for the Android ViewModelProvider from collaborators that are all
 * supplied once, at construction. The factory keeps no other state. Each create call passes the
 * stored use cases, monitor, utilities, handlers and settings straight into a new ChatViewModel.
 * Several parameters are typed by interfaces whose names differ from the parameter names.
 * ChatFileResolver is the type of both downloadClientDocumentUseCase and
 * downloadOperatorDocumentUseCase, so the two slots can hold different objects of one type.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.support_chat.publicapi.UserMessage
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler
import ru.telvolin.support_chat.publicapi.settings.ChatUrl

/**
 * Фабрика для [ChatViewModel].
 */
internal class ChatViewModelProviderFactory(
    private val watchSocketConnectionUseCase: WatchSocketConnectionUseCase,
    private val watchMessagesUseCase: MessageFeed,
    private val watchDeliveredTextMessageUseCase: WatchDeliveredTextMessageUseCase,
    private val loadHistoryUseCase: ChatHistoryLoader,
    private val fetchMoreHistoryUseCase: FetchMoreHistoryUseCase,
    private val sendNewMessageUseCase: SendNewMessageUseCase,
    private val retryMessageSendingUseCase: RetryMessageSendingUseCase,
    private val preparePhotoUseCase: ChatFileStorage,
    private val uploadImageFromCameraUseCase: UploadImageFromCameraUseCase,
    private val uploadImagesFromGalleryUseCase: UploadImagesFromGalleryUseCase,
    private val downloadClientImageUseCase: DownloadClientImageUseCase,
    private val uploadFilesUseCase: FileUploadUseCase,
    private val downloadClientDocumentUseCase: ChatFileResolver,
    private val downloadOperatorImageUseCase: DownloadOperatorImageUseCase,
    private val downloadOperatorDocumentUseCase: ChatFileResolver,
    private val retryUploadImageUseCase: RetryUploadImageUseCase,
    private val retryUploadFileUseCase: FileRetryUseCase,
    private val startChatUseCase: StartChatUseCase,
    private val stopChatUseCase: StopChatUseCase,
    private val getDraftUseCase: DraftTextLoader,
    private val updateDraftUseCase: DraftSaver,
    private val deleteTextMessageUseCase: DeleteTextMessageUseCase,
    private val deleteImageMessageUseCase: DeleteImageMessageUseCase,
    private val deleteFileMessageUseCase: MessageRemover,
    private val validateImageFileUseCase: ValidateImageFileUseCase,
    private val validateDocumentUseCase: ValidateDocumentUseCase,
    private val validatePhotoImageUseCase: ValidatePhotoImageUseCase,
    private val validateGalleryImageUseCase: ValidateGalleryImageUseCase,
    private val makeGreetingOldUseCase: MakeGreetingOldUseCase,
    private val makeSystemMessageOldUseCase: MakeSystemMessageOldUseCase,
    private val makeOperatorTextMessageOldUseCase: MakeOperatorTextMessageOldUseCase,
    private val makeOperatorFileMessageOldUseCase: RequestChatUseCase,
    private val makeOperatorImageMessageOldUseCase: MakeOperatorImageMessageOldUseCase,
    private val makeClientTextMessageOldUseCase: MakeClientTextMessageOldUseCase,
    private val makeClientImageMessageOldUseCase: MakeClientImageMessageOldUseCase,
    private val makeDocumentMessageOldUseCase: MakeClientDocumentMessageOldUseCase,
    private val makeSurveyOldUseCase: MakeSurveyOldUseCase,
    private val makeBotMessageOldUseCase: MakeBotMessageOldUseCase,
    private val closeSurveyUseCase: CloseSurveyUseCase,
    private val closeSurveyLocallyUseCase: CloseSurveyLocallyUseCase,
    private val answerNpcSurveyUseCase: AnswerNpcSurveyUseCase,
    private val answerFcrSurveyUseCase: AnswerFcrSurveyUseCase,
    private val checkIfSurveyFinishedUseCase: CheckIfSurveyFinishedUseCase,
    private val clearBotButtonsUseCase: ClearBotButtonsUseCase,
    private val removePendingMessagesUseCase: RemovePendingMessagesUseCase,
    private val getSupportConfigUseCase: GetSupportConfigUseCase,
    private val supportAppMetrica: MetricaEventForwarder,
    private val connectionStateMonitor: NetworkMonitor,
    private val chatFileUtils: ChatFileUtils,
    private val logger: ChatLogger?,
    private val linkHandler: LinkHandler,
    private val handler: ChatReloginHandler?,
    private val chatUrl: ChatUrl?,
    private val authToken: String?,
    private val productId: String,
    private val initialUserMessage: UserMessage?
) : ViewModelProvider.Factory {

    // The cast to T cannot be checked at runtime because T is erased, so the isAssignableFrom test
    // is what keeps a wrong type from being handed back. ViewModelProvider calls create only when
    // its store has no model for the requested key. Some arguments are passed under other names:
    // authToken goes in as sessionId, productId as product, chatUrl as url and initialUserMessage
    // as userMessage. makeDocumentMessageOldUseCase fills makeClientDocumentMessageOldUseCase, and
    // connectionStateMonitor and handler keep their own names.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is ChatViewModel or one of its supertypes, so a request for
        // ViewModel itself also gets a ChatViewModel. A subclass of ChatViewModel fails this
        // check and ends in the error branch.
        return if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            // Each call builds a new model with a fresh ChatAppeal, while every use case, monitor
            // and utility is the same instance for all models from this factory. Some arguments
            // change name here: connectionStateMonitor becomes networkMonitor, handler becomes
            // chatReloginHandler, and authToken becomes firebaseToken. The nullable logger,
            // handler, chatUrl, authToken and initialUserMessage are passed on unchanged, null
            // included, so ChatViewModel has to cope with each of them being absent.
            ChatViewModel(
                watchSocketConnectionUseCase = watchSocketConnectionUseCase,
                watchMessagesUseCase = watchMessagesUseCase,
                watchDeliveredTextMessageUseCase = watchDeliveredTextMessageUseCase,
                loadHistoryUseCase = loadHistoryUseCase,
                fetchMoreHistoryUseCase = fetchMoreHistoryUseCase,
                sendNewMessageUseCase = sendNewMessageUseCase,
                retryMessageSendingUseCase = retryMessageSendingUseCase,
                preparePhotoUseCase = preparePhotoUseCase,
                uploadImageFromCameraUseCase = uploadImageFromCameraUseCase,
                uploadImagesFromGalleryUseCase = uploadImagesFromGalleryUseCase,
                downloadClientImageUseCase = downloadClientImageUseCase,
                uploadFilesUseCase = uploadFilesUseCase,
                downloadClientDocumentUseCase = downloadClientDocumentUseCase,
                downloadOperatorImageUseCase = downloadOperatorImageUseCase,
                downloadOperatorDocumentUseCase = downloadOperatorDocumentUseCase,
                retryUploadImageUseCase = retryUploadImageUseCase,
                retryUploadFileUseCase = retryUploadFileUseCase,
                startChatUseCase = startChatUseCase,
                stopChatUseCase = stopChatUseCase,
                getDraftUseCase = getDraftUseCase,
                updateDraftUseCase = updateDraftUseCase,
                deleteTextMessageUseCase = deleteTextMessageUseCase,
                deleteImageMessageUseCase = deleteImageMessageUseCase,
                deleteFileMessageUseCase = deleteFileMessageUseCase,
                validateImageFileUseCase = validateImageFileUseCase,
                validateDocumentUseCase = validateDocumentUseCase,
                validatePhotoImageUseCase = validatePhotoImageUseCase,
                validateGalleryImageUseCase = validateGalleryImageUseCase,
                makeGreetingOldUseCase = makeGreetingOldUseCase,
                makeSystemMessageOldUseCase = makeSystemMessageOldUseCase,
                makeOperatorTextMessageOldUseCase = makeOperatorTextMessageOldUseCase,
                makeOperatorFileMessageOldUseCase = makeOperatorFileMessageOldUseCase,
                makeOperatorImageMessageOldUseCase = makeOperatorImageMessageOldUseCase,
                makeClientTextMessageOldUseCase = makeClientTextMessageOldUseCase,
                makeClientImageMessageOldUseCase = makeClientImageMessageOldUseCase,
                makeClientDocumentMessageOldUseCase = makeDocumentMessageOldUseCase,
                makeSurveyOldUseCase = makeSurveyOldUseCase,
                makeBotMessageOldUseCase = makeBotMessageOldUseCase,
                closeSurveyUseCase = closeSurveyUseCase,
                closeSurveyLocallyUseCase = closeSurveyLocallyUseCase,
                answerNpcSurveyUseCase = answerNpcSurveyUseCase,
                answerFcrSurveyUseCase = answerFcrSurveyUseCase,
                checkIfSurveyFinishedUseCase = checkIfSurveyFinishedUseCase,
                clearBotButtonsUseCase = clearBotButtonsUseCase,
                removePendingMessagesUseCase = removePendingMessagesUseCase,
                getSupportConfigUseCase = getSupportConfigUseCase,
                supportAppMetrica = supportAppMetrica,
                chatFileUtils = chatFileUtils,
                logger = logger,
                linkHandler = linkHandler,
                ticketInfo = ChatAppeal(),
                connectionStateMonitor = connectionStateMonitor,
                handler = handler,
                product = productId,
                sessionId = authToken,
                url = chatUrl,
                userMessage = initialUserMessage
            ) as T
        } else {
            // error throws IllegalStateException with the requested class in its message. For
            // example, asking this factory for an unrelated model class ends here instead of
            // returning a ChatViewModel.
            error("Wrong view model class: $modelClass")
        }
    }
}
