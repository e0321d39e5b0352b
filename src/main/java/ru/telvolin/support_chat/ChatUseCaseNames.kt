package ru.telvolin.support_chat

/*
 * The chat screen's names of its use cases and services (ChatViewModel2), joined to the classes
 * that do the work (ChatViewModelFactory4 passes one for the other).
 */
internal typealias WatchMessagesUseCase = MessageFeed
internal typealias WatchDeliveredTextMessageUseCase = ChatStateProvider2
internal typealias LoadHistoryUseCase = ChatHistoryLoader
internal typealias FetchMoreHistoryUseCase = HistorySyncUseCase
internal typealias RetryMessageSendingUseCase = ChatRetryUseCase
internal typealias UploadImageFromCameraUseCase = MlEmitOwner
internal typealias UploadImagesFromGalleryUseCase = ConfigRequestService
internal typealias DownloadClientImageUseCase = ChatCacheUriProvider
internal typealias DownloadClientDocumentUseCase = ChatFileResolver
internal typealias DownloadOperatorImageUseCase = CacheUriResolver
internal typealias RetryUploadFileUseCase = FileRetryUseCase
internal typealias StartChatUseCase = FileSaveHandler
internal typealias StopChatUseCase = ChatStatusHandler
internal typealias GetDraftUseCase = DraftTextLoader
internal typealias UpdateDraftUseCase = DraftSaver
internal typealias DeleteTextMessageUseCase = ChatRepositoryConsumer
internal typealias DeleteFileMessageUseCase = MessageRemover
internal typealias ValidateImageFileUseCase = ClientFileRepo
internal typealias ValidateDocumentUseCase = ChatFileSendUseCase
internal typealias ValidatePhotoImageUseCase = ChatApiRepository
internal typealias ValidateGalleryImageUseCase = DraftStateOwner
internal typealias MakeGreetingOldUseCase = ChatSender
internal typealias MakeSystemMessageOldUseCase = ChatFileOperations
internal typealias MakeOperatorFileMessageOldUseCase = ChatRequestUseCase2
internal typealias MakeOperatorImageMessageOldUseCase = ChatDataLoader
internal typealias MakeClientImageMessageOldUseCase = ChatRequestUseCase
internal typealias MakeClientDocumentMessageOldUseCase = MakeClientTextMessageOldUseCase
internal typealias MakeSurveyOldUseCase = ChatRefreshUseCase
internal typealias CloseSurveyUseCase = CacheStepOwner
internal typealias CloseSurveyLocallyUseCase = ChatHistoryClearer
internal typealias AnswerNpcSurveyUseCase = SendAnswerUseCase
internal typealias AnswerFcrSurveyUseCase = SendMessageUseCase
internal typealias CheckIfSurveyFinishedUseCase = LastMessageChecker
internal typealias ClearBotButtonsUseCase = ChatInitializer
internal typealias RemovePendingMessagesUseCase = ChatLoader
internal typealias SupportAppMetrica = MetricaEventForwarder
internal typealias ConnectionStateMonitor = NetworkMonitor
internal typealias LinkHandler = ChatSdkConfig
internal typealias OperatorTextMessage = TextMessage2
internal typealias ClientDocumentMessage = FileMessage
internal typealias ClientImageMessage = ImageChatMessage
internal typealias SurveyMessage = Survey
internal typealias BotMessage = BotText
internal typealias ChatViewModel = ChatViewModel2
