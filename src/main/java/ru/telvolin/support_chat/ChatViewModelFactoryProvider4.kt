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
internal val chatViewModelFactory: ChatViewModelFactory4
    get() {
        val container = DefaultsHolder.defaults
        val context = container.resolve<Context>()
        val store = container.resolve<ChatStore>()
        val repository = store as ChatRepository
        val fileUtils = container.resolve<ChatFileUtils>()
        val dateTimeHelper = container.resolve<DateTimeHelper>()
        val idGenerator = container.resolve<IdGenerator>()
        val logger = container.resolveOrNull<ChatLogger>()
        val history = HistoryRepositoryImpl(
            container.resolve<HistoryNetworkApi>(),
            HistoryMessageMapper(container.resolve<PayloadMapper>(), dateTimeHelper),
        )
        val drafts = DraftPreferences(context, container.resolve<UserId>(), dateTimeHelper)
        return ChatViewModelFactory4(
            watchSocketConnectionUseCase = WatchSocketConnectionUseCase(container.resolve<ChatInteractor>()),
            watchMessagesUseCase = MessageFeed(DebugSettingsHolder(null, dateTimeHelper), store),
            watchDeliveredTextMessageUseCase = ChatStateProvider2(store),
            loadHistoryUseCase = ChatHistoryLoader(history, store, container.resolve<TextWrapper>()),
            fetchMoreHistoryUseCase = HistorySyncUseCase(history, store),
            sendNewMessageUseCase = ChatOwnerSession(repository, dateTimeHelper, idGenerator),
            retryMessageSendingUseCase = ChatRetryUseCase(store),
            preparePhotoUseCase = PreparePhotoUseCase(fileUtils, container.resolve<AppDispatchers>()),
            uploadImageFromCameraUseCase = MlEmitOwner(store, fileUtils),
            uploadImagesFromGalleryUseCase = ConfigRequestService(store, fileUtils),
            downloadClientImageUseCase = ChatCacheUriProvider(store, fileUtils),
            uploadFilesUseCase = FileUploadUseCase(store, fileUtils),
            downloadClientDocumentUseCase = ChatFileResolver(repository, fileUtils),
            downloadOperatorImageUseCase = CacheUriResolver(repository, fileUtils),
            downloadOperatorDocumentUseCase = ChatFileResolver(repository, fileUtils),
            retryUploadImageUseCase = RetryUploadImageUseCase(store, fileUtils),
            retryUploadFileUseCase = FileRetryUseCase(store, fileUtils),
            startChatUseCase = FileSaveHandler(store),
            stopChatUseCase = ChatStatusHandler(repository),
            getDraftUseCase = DraftTextLoader(drafts),
            updateDraftUseCase = DraftSaver(ChatLocalRepository(drafts, container.resolve<AppDispatchers>())),
            deleteTextMessageUseCase = ChatRepositoryConsumer(store),
            deleteImageMessageUseCase = DeleteImageMessageUseCase(store),
            deleteFileMessageUseCase = MessageRemover(repository),
            validateImageFileUseCase = ClientFileRepo(fileUtils),
            validateDocumentUseCase = ChatFileSendUseCase(fileUtils),
            validatePhotoImageUseCase = ChatApiRepository(fileUtils),
            validateGalleryImageUseCase = DraftStateOwner(fileUtils),
            makeGreetingOldUseCase = ChatSender(repository),
            makeSystemMessageOldUseCase = ChatFileOperations(store),
            makeOperatorTextMessageOldUseCase = MakeOperatorTextMessageOldUseCase(store),
            makeOperatorFileMessageOldUseCase = ChatRequestUseCase2(repository),
            makeOperatorImageMessageOldUseCase = ChatDataLoader(repository),
            makeClientTextMessageOldUseCase = MakeClientTextMessageOldUseCase(store),
            makeClientImageMessageOldUseCase = ChatRequestUseCase(repository),
            makeDocumentMessageOldUseCase = MakeClientTextMessageOldUseCase(store),
            makeSurveyOldUseCase = ChatRefreshUseCase(repository),
            makeBotMessageOldUseCase = MakeBotMessageOldUseCase(store),
            closeSurveyUseCase = CacheStepOwner(store, idGenerator),
            closeSurveyLocallyUseCase = ChatHistoryClearer(repository),
            answerNpcSurveyUseCase = SendAnswerUseCase(store, idGenerator),
            answerFcrSurveyUseCase = SendMessageUseCase(repository, idGenerator),
            checkIfSurveyFinishedUseCase = LastMessageChecker(store),
            clearBotButtonsUseCase = ChatInitializer(repository),
            removePendingMessagesUseCase = ChatLoader(repository),
            getSupportConfigUseCase = GetSupportConfigUseCase(),
            supportAppMetrica = MetricaEventForwarder(container.resolveOrNull<SupportMetricaEventHandler>()),
            connectionStateMonitor = NetworkMonitor(context),
            chatFileUtils = fileUtils,
            logger = logger,
            linkHandler = ChatSdkConfig(context, null, logger),
            handler = container.resolveOrNull<ChatReloginHandler>(),
            chatUrl = container.resolveOrNull<ChatUrl>(),
            authToken = null,
            productId = container.resolve<ProductConfig>().productId,
            initialUserMessage = container.resolveOrNull<UserMessage>(),
        )
    }
