/*
 * Assembles the chat screen's view model factory anew on every read of the property, since it is a
 * custom getter. It pulls services out of the shared container, wraps some of them into helpers
 * built once per read (the history repository, the draft preferences), and hands those same
 * instances to several use cases. As a result, every use case from one read shares one store, one
 * file utility and one history source. Reading it relies on the required services already being in
 * the container.
 */
package ru.telvolin.support_chat

import android.content.Context
import ru.telvolin.support_chat.publicapi.UserMessage
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler
import ru.telvolin.support_chat.publicapi.settings.ChatUrl

/**
 * The chat screen's view model factory, with every use case built over the services that
 * SupportSdk.init registered (the chat's store, socket, history API and file utils).
 */
internal val chatViewModelFactory: ChatViewModelProviderFactory
    get() {
        // The container is looked up on each read, so services registered or replaced after an
        // earlier read are picked up by the next factory.
        val container = DefaultsHolder.defaults
        // This one context serves the draft preferences, the network monitor and the link handler.
        val context = container.resolve<Context>()
        val store = container.resolve<ChatStore>()
        // This is the same object as store, only typed as ChatRepository, so use cases built on
        // either share one backing store.
        val repository: ChatRepository = store
        // One file utility is shared by the upload, download, retry and validation use cases, and
        // is also passed to the factory as chatFileUtils.
        val fileUtils = container.resolve<ChatFileUtils>()
        // The same helper feeds the history mapper, the debug settings, the drafts and sending, so
        // they all work from one source of dates and times.
        val dateTimeHelper = container.resolve<DateTimeHelper>()
        // The same generator serves sending, closing a survey and answering both survey kinds.
        val idGenerator = container.resolve<IdGenerator>()
        // Nullable: the same value, null included, reaches both the factory and the LinkHandler.
        val logger = container.resolveOrNull<ChatLogger>()
        // One instance backs both the first history load and later paging, so both map payloads
        // through the same mapper.
        val history = HistoryRepositoryImpl(
            container.resolve<HistoryNetworkApi>(),
            HistoryMessageMapper(container.resolve<PayloadMapper>(), dateTimeHelper),
        )
        // Built with the resolved UserId; this single instance is read by the draft loader and
        // written through ChatLocalRepository by the draft saver.
        val drafts = DraftPreferences(context, container.resolve<UserId>(), dateTimeHelper)
        // authToken is fixed to null, so the factory always passes a null sessionId to
        // ChatViewModel. The optional relogin handler, metrica handler, url and initial message
        // come from resolveOrNull and may be null too.
        return ChatViewModelProviderFactory(
            watchSocketConnectionUseCase = WatchSocketConnectionUseCase(container.resolve<ChatInteractor>()),
            watchMessagesUseCase = MessageFeed(DebugSettingsHolder(null, dateTimeHelper), store),
            watchDeliveredTextMessageUseCase = WatchDeliveredTextMessageUseCase(store),
            loadHistoryUseCase = ChatHistoryLoader(history, store, container.resolve<TextWrapper>()),
            fetchMoreHistoryUseCase = FetchMoreHistoryUseCase(history, store),
            sendNewMessageUseCase = SendNewMessageUseCase(repository, dateTimeHelper, idGenerator),
            retryMessageSendingUseCase = RetryMessageSendingUseCase(store),
            preparePhotoUseCase = ChatFileStorage(fileUtils, container.resolve<AppDispatchers>()),
            uploadImageFromCameraUseCase = UploadImageFromCameraUseCase(store, fileUtils),
            uploadImagesFromGalleryUseCase = UploadImagesFromGalleryUseCase(store, fileUtils),
            downloadClientImageUseCase = DownloadClientImageUseCase(store, fileUtils),
            uploadFilesUseCase = FileUploadUseCase(store, fileUtils),
            downloadClientDocumentUseCase = ChatFileResolver(repository, fileUtils),
            downloadOperatorImageUseCase = DownloadOperatorImageUseCase(repository, fileUtils),
            downloadOperatorDocumentUseCase = ChatFileResolver(repository, fileUtils),
            retryUploadImageUseCase = RetryUploadImageUseCase(store, fileUtils),
            retryUploadFileUseCase = FileRetryUseCase(store, fileUtils),
            startChatUseCase = StartChatUseCase(store),
            stopChatUseCase = StopChatUseCase(repository),
            getDraftUseCase = DraftTextLoader(drafts),
            updateDraftUseCase = DraftSaver(ChatLocalRepository(drafts, container.resolve<AppDispatchers>())),
            deleteTextMessageUseCase = DeleteTextMessageUseCase(store),
            deleteImageMessageUseCase = DeleteImageMessageUseCase(store),
            deleteFileMessageUseCase = MessageRemover(repository),
            validateImageFileUseCase = ValidateImageFileUseCase(fileUtils),
            validateDocumentUseCase = ValidateDocumentUseCase(fileUtils),
            validatePhotoImageUseCase = ValidatePhotoImageUseCase(fileUtils),
            validateGalleryImageUseCase = ValidateGalleryImageUseCase(fileUtils),
            makeGreetingOldUseCase = MakeGreetingOldUseCase(repository),
            makeSystemMessageOldUseCase = MakeSystemMessageOldUseCase(store),
            makeOperatorTextMessageOldUseCase = MakeOperatorTextMessageOldUseCase(store),
            makeOperatorFileMessageOldUseCase = RequestChatUseCase(repository),
            makeOperatorImageMessageOldUseCase = MakeOperatorImageMessageOldUseCase(repository),
            makeClientTextMessageOldUseCase = MakeClientTextMessageOldUseCase(store),
            makeClientImageMessageOldUseCase = MakeClientImageMessageOldUseCase(repository),
            makeDocumentMessageOldUseCase = MakeClientTextMessageOldUseCase(store),
            makeSurveyOldUseCase = MakeSurveyOldUseCase(repository),
            makeBotMessageOldUseCase = MakeBotMessageOldUseCase(store),
            closeSurveyUseCase = CloseSurveyUseCase(store, idGenerator),
            closeSurveyLocallyUseCase = CloseSurveyLocallyUseCase(repository),
            answerNpcSurveyUseCase = AnswerNpcSurveyUseCase(store, idGenerator),
            answerFcrSurveyUseCase = AnswerFcrSurveyUseCase(repository, idGenerator),
            checkIfSurveyFinishedUseCase = CheckIfSurveyFinishedUseCase(store),
            clearBotButtonsUseCase = ClearBotButtonsUseCase(repository),
            removePendingMessagesUseCase = RemovePendingMessagesUseCase(repository),
            getSupportConfigUseCase = GetSupportConfigUseCase(),
            supportAppMetrica = MetricaEventForwarder(container.resolveOrNull<SupportMetricaEventHandler>()),
            connectionStateMonitor = NetworkMonitor(context),
            chatFileUtils = fileUtils,
            logger = logger,
            linkHandler = LinkHandler(context, null, logger),
            handler = container.resolveOrNull<ChatReloginHandler>(),
            chatUrl = container.resolveOrNull<ChatUrl>(),
            authToken = null,
            productId = container.resolve<ProductConfig>().productId,
            initialUserMessage = container.resolveOrNull<UserMessage>(),
        )
    }
