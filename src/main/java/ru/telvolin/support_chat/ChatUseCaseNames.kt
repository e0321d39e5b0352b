package ru.telvolin.support_chat

/*
 * The chat screen's names of its use cases and services (ChatViewModel2), joined to the classes
 * that do the work (ChatViewModelFactory4 passes one for the other).
 */
typealias WatchMessagesUseCase = MessageFeed
typealias WatchDeliveredTextMessageUseCase = ChatStateProvider2
typealias LoadHistoryUseCase = ChatHistoryLoader
typealias FetchMoreHistoryUseCase = HistorySyncUseCase
typealias RetryMessageSendingUseCase = ChatRetryUseCase
typealias UploadImageFromCameraUseCase = MlEmitOwner
typealias UploadImagesFromGalleryUseCase = ConfigRequestService
typealias DownloadClientImageUseCase = ChatCacheUriProvider
typealias DownloadClientDocumentUseCase = ChatFileResolver
typealias DownloadOperatorImageUseCase = CacheUriResolver
typealias RetryUploadFileUseCase = FileRetryUseCase
typealias StartChatUseCase = FileSaveHandler
typealias StopChatUseCase = ChatStatusHandler
typealias GetDraftUseCase = DraftTextLoader
typealias UpdateDraftUseCase = DraftSaver
typealias DeleteTextMessageUseCase = ChatRepositoryConsumer
typealias DeleteFileMessageUseCase = MessageRemover
typealias ValidateImageFileUseCase = ClientFileRepo
typealias ValidateDocumentUseCase = ChatFileSendUseCase
typealias ValidatePhotoImageUseCase = ChatApiRepository
typealias ValidateGalleryImageUseCase = DraftStateOwner
typealias MakeGreetingOldUseCase = ChatSender
typealias MakeSystemMessageOldUseCase = ChatFileOperations
typealias MakeOperatorFileMessageOldUseCase = ChatRequestUseCase2
typealias MakeOperatorImageMessageOldUseCase = ChatDataLoader
internal typealias MakeClientImageMessageOldUseCase = ChatRequestUseCase
typealias MakeClientDocumentMessageOldUseCase = MakeClientTextMessageOldUseCase
typealias MakeSurveyOldUseCase = ChatRefreshUseCase
typealias CloseSurveyUseCase = CacheStepOwner
typealias CloseSurveyLocallyUseCase = ChatHistoryClearer
typealias AnswerNpcSurveyUseCase = SendAnswerUseCase
typealias AnswerFcrSurveyUseCase = SendMessageUseCase
typealias CheckIfSurveyFinishedUseCase = LastMessageChecker
typealias ClearBotButtonsUseCase = ChatInitializer
typealias RemovePendingMessagesUseCase = ChatLoader
typealias SupportAppMetrica = MetricaEventForwarder
typealias ConnectionStateMonitor = NetworkMonitor
typealias LinkHandler = ChatSdkConfig
typealias ClientDocumentMessage = FileMessage
internal typealias ClientImageMessage = ImageChatMessage
typealias SurveyMessage = Survey
typealias BotMessage = BotText
typealias ChatViewModel = ChatViewModel2
