/*
 * Connects the reader screen to a set of injected action providers and observe producers. Calls
 * from the UI and the reader engine become events emitted to the providers, and the screen reads
 * its state back from the producers' flows. Most EpubListener callbacks wrap their arguments in an
 * EpubProviderState and emit it from a coroutine in viewModelScope, while the text-selection and
 * popup callbacks only report analytics. Lifecycle is mirrored as LifecycleEvent values: OnCreated
 * is emitted during construction, OnDestroy when the view model is cleared, and onResume and
 * onPause in between. Construction also records one session start time, passes it to the
 * controller creator and the open-reader analytics, and starts an authorization observer. The only
 * screen state held here is the login dialog state; all other screen state lives in the producers.
 */
package ru.telvolin.books.epub.ui.screens.readers.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.quotes.OpenFrom
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.ppc.LifeCycleListener
import ru.telvolin.books.epub.ppc.controller.ControllerCreator
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsObserveProducer
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.BrightnessObserveProducer
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameObserveProducer
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationObserveProducer
import ru.telvolin.books.epub.ppc.producer.CurrentPageObserveProducer
import ru.telvolin.books.epub.ppc.producer.DialogUiObserveProducer
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ppc.producer.EpubLoadingState
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierObserveProducer
import ru.telvolin.books.epub.ppc.producer.MaxPageObserveProducer
import ru.telvolin.books.epub.ppc.producer.MenuStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapObserveProducer
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.ProgressStatusObserveProducer
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapObserveProducer
import ru.telvolin.books.epub.ppc.producer.SettingsObserveProducer
import ru.telvolin.books.epub.ppc.producer.SubscriptionBtnObserveProducer
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityObserveProducer
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsObserveProducer
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.VolumeEvent
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledObserveProducer
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateActionProvider
import ru.telvolin.books.epub.ppc.provider.CheckPrepareActionProvider
import ru.telvolin.books.epub.ppc.provider.CommonEvent
import ru.telvolin.books.epub.ppc.provider.CommonStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubActionProvider
import ru.telvolin.books.epub.ppc.provider.EpubProviderState
import ru.telvolin.books.epub.ppc.provider.EpubReaderUiEventContent
import ru.telvolin.books.epub.ppc.provider.FloatingProgressActionProvider
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider
import ru.telvolin.books.epub.ppc.provider.LifecycleActionProvider
import ru.telvolin.books.epub.ppc.provider.LifecycleEvent
import ru.telvolin.books.epub.ppc.provider.PageApi
import ru.telvolin.books.epub.ppc.provider.PageApiActionProvider
import ru.telvolin.books.epub.ppc.provider.RootMigrationActionProvider
import ru.telvolin.books.epub.ppc.provider.RootMigrationCommand
import ru.telvolin.books.epub.ppc.provider.SettingCommand
import ru.telvolin.books.epub.ppc.provider.SettingsCommandActionProvider
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedActionProvider
import ru.telvolin.books.epub.ppc.provider.TouchActionProvider
import ru.telvolin.books.epub.ppc.provider.VolumeScrollActionProvider
import ru.telvolin.books.epub.ui.ppc.EpubMenuState
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.favorites.ChaptersData
import ru.telvolin.books.favorites.EpubListener
import ru.telvolin.books.favorites.EpubPart
import ru.telvolin.books.favorites.EpubRootPosition
import ru.telvolin.books.favorites.FootNoteData
import ru.telvolin.books.favorites.PageData
import ru.telvolin.books.favorites.QuoteTextInfo
import ru.telvolin.books.parallel.reading.AnalyticsParallelReadingDialogApi
import ru.telvolin.books.settings.EpubScreenOrientationType
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * One instance serves as LifeCycleListener, EpubListener and AnalyticsParallelReadingDialogApi.
 * location, controllerCreator, wishService and readService are plain constructor parameters rather
 * than properties: only init reads them, and nothing keeps them after construction.
 */
class EpubReaderViewModel internal constructor(
    private val content: MediaContentWithAuthors,
    private val clew: ComposeClew,
    private val analyticsApi: EpubAnalyticsApi,
    private val inputApi: EpubInputApi,
    private val commonEventProvider: CommonStateEventProvider,
    private val epubCoroutineScope: EpubCoroutineScope,
    private val floatingProgressActionProvider: FloatingProgressActionProvider,
    private val epubActionProvider: EpubActionProvider,
    private val lifecycleActionProvider: LifecycleActionProvider,
    private val pageApiActionProvider: PageApiActionProvider,
    private val bottomSheetStateActionProvider: BottomSheetStateActionProvider,
    private val sliderPageChangedActionProvider: SliderPageChangedActionProvider,
    private val volumeScrollActionProvider: VolumeScrollActionProvider,
    private val touchActionProvider: TouchActionProvider,
    private val checkPrepareActionProvider: CheckPrepareActionProvider,
    private val fullObserveProvider: FullObserveProvider,
    location: ReaderLocation,
    controllerCreator: ControllerCreator,
    wishService: BookWishService,
    readService: ContentReadService,
    private val rootMigrationActionProvider: RootMigrationActionProvider,
    private val epubUiNotifierObserveProducer: EpubUiNotifierObserveProducer,
    private val currentChapterNameObserveProducer: CurrentChapterNameObserveProducer,
    private val menuStateObserveProducer: MenuStateObserveProducer,
    private val currentPageStateObserveProducer: CurrentPageObserveProducer,
    private val uiLoadingStateObserveProducer: UiLoadingStateObserveProducer,
    private val bottomSheetStateObserveProducer: BottomSheetStateObserveProducer,
    private val settingsObserveProducer: SettingsObserveProducer,
    private val progressStateObserveProducer: ProgressStatusObserveProducer,
    private val maxPageObserveProducer: MaxPageObserveProducer,
    private val currentOrientationObserveProducer: CurrentOrientationObserveProducer,
    private val volumeScrollEnabledObserveProducer: VolumeScrollEnabledObserveProducer,
    private val progressFloatingVisibilityStateObserveProducer: ProgressFloatingVisibilityStateObserveProducer,
    private val bottomMenuActionsObserveProducer: BottomMenuActionsObserveProducer,
    private val toolbarActionsObserveProducer: ToolbarActionsObserveProducer,
    private val systemBarVisibilityObserveProducer: SystemBarVisibilityObserveProducer,
    private val dialogUiObserveProducer: DialogUiObserveProducer,
    private val subscriptionBtnObserveProducer: SubscriptionBtnObserveProducer,
    private val paymentRoadMapObserveProducer: PaymentRoadMapObserveProducer,
    private val purchaseByCoinsRoadMapObserveProducer: PurchaseByCoinsRoadMapObserveProducer,
    private val parallelReadingDialogStateProducer: ParallelReadingDialogStateObserveProducer,
    private val parallelReadingUriStateObserveProducer: ParallelReadingUriStateObserveProducer,
    private val settingsCommandActionProvider: SettingsCommandActionProvider,
    private val brightnessObserveProducer: BrightnessObserveProducer
) : ViewModel(), LifeCycleListener, EpubListener, AnalyticsParallelReadingDialogApi {
    // Taken once when the instance is built. init passes this same value to both
    // controllerCreator.create and analyticsApi.onOpenReader, so they share one session start. It
    // must stay declared above init: property initializers and init blocks run in source order, so
    // a declaration placed after init would still read 0 there.
    private val startSessionTime = System.currentTimeMillis()

    // Starts Hidden. It is internal, so only code in this module can change it.
    // loginFromDialogClick and onCancelLogin both reset it to Hidden.
    internal val loginDialogMutableState: MutableStateFlow<LoginDialogState> = MutableStateFlow(LoginDialogState.Hidden)
    // Read-only view of loginDialogMutableState for the screen to collect.
    val loginDialogState: StateFlow<LoginDialogState> = loginDialogMutableState.asStateFlow()

    // The observe functions hand the screen whatever flow each producer exposes. Nothing is
    // buffered or transformed here, so each producer decides the initial value and any replay.
    fun observeUiNotifierEvent() = epubUiNotifierObserveProducer.eventsFlow

    fun observeChapterNameState() = currentChapterNameObserveProducer.chapterNameFlow

    fun observeSetting() = settingsObserveProducer.settingsState

    fun observeMenuState(): StateFlow<EpubMenuState> = menuStateObserveProducer.menuState

    fun observeCurrentPage(): StateFlow<Int> = currentPageStateObserveProducer.currentPageState

    fun observeLoadingState(): StateFlow<EpubLoadingState> = uiLoadingStateObserveProducer.loadingState

    fun observeBottomSheetState(): StateFlow<EpubBottomSheetUiState> = bottomSheetStateObserveProducer.bottomSheetStateFlow

    fun observeProgressStatusWidget() = progressStateObserveProducer.progressStatusState

    fun observeMaxPageState() = maxPageObserveProducer.maxPageState

    fun observeCurrentOrientation(): StateFlow<EpubScreenOrientationType> =
        currentOrientationObserveProducer.currentOrientationState

    fun observeBrightnessState(): StateFlow<BrightnessUiState?> = brightnessObserveProducer.state

    fun observeCurrentVolumeScrollEnabler() = volumeScrollEnabledObserveProducer.currentVolumeScrollStateFlow

    fun observeFloatingState() = progressFloatingVisibilityStateObserveProducer.floatingState

    fun observeBottomMenuActions() = bottomMenuActionsObserveProducer.bottomMenuActionsFlow

    fun observeToolbarActions() = toolbarActionsObserveProducer.toolbarActionsFlow

    fun observeSystemBarStatus() = systemBarVisibilityObserveProducer.isSystemBarVisible

    fun observeParallelReadingUriState() = parallelReadingUriStateObserveProducer.parallelReadingUriState

    fun observeParallelReadingState() = parallelReadingDialogStateProducer.parallelReadingDialogState

    // These forwarders call the providers directly on the caller's thread and start no coroutine.
    // Nullable arguments, such as a null PageApi or a null floating progress, are passed on
    // unchanged.
    fun closeBottomSheet() = bottomSheetStateActionProvider.closeBottomSheet()

    fun setCurrentPage(currentPage: Int) = sliderPageChangedActionProvider.setCurrentPage(currentPage)

    fun emitVolumeEvent(event: VolumeEvent) = volumeScrollActionProvider.emitVolumeEvent(event)

    fun onTouchEmit() = touchActionProvider.onTouchEmit()

    fun check() = checkPrepareActionProvider.check()

    fun setApi(api: PageApi?) = pageApiActionProvider.setApi(api)

    fun emitFloatingProgress(progress: Int?) = floatingProgressActionProvider.emit(progress)

    // Lifecycle hooks emit from a newly launched coroutine, so the caller does not wait for emit
    // to complete. Work launched in viewModelScope is cancelled once the view model is cleared.
    override fun onResume() {
        viewModelScope.launch {
            lifecycleActionProvider.emit(LifecycleEvent.OnResume)
        }
    }

    // Routes a root migration command to its provider, using the same launch-and-emit pattern as
    // the lifecycle hooks.
    fun onRootMigrationCommand(command: RootMigrationCommand) {
        viewModelScope.launch {
            rootMigrationActionProvider.emit(command)
        }
    }

    override fun onPause() {
        viewModelScope.launch {
            lifecycleActionProvider.emit(LifecycleEvent.OnPause)
        }
    }

    // This is not an override. init calls it first, so OnCreated is launched before any other
    // lifecycle event can be requested for this instance.
    fun onCreate() {
        viewModelScope.launch {
            lifecycleActionProvider.emit(LifecycleEvent.OnCreated)
        }
    }

    // Uses epubCoroutineScope rather than viewModelScope because onCleared calls this method.
    // androidx cancels viewModelScope before onCleared runs, so a launch there would never deliver
    // OnDestroy.
    fun onDestroy() {
        epubCoroutineScope.launch {
            lifecycleActionProvider.emit(LifecycleEvent.OnDestroy)
        }
    }

    // From here on, each EpubListener callback wraps its arguments in the matching
    // EpubProviderState and emits it to epubActionProvider from a fresh viewModelScope coroutine.
    // The reader engine therefore does not wait on emit.
    override fun centerClicked() {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.CenterClicked)
        }
    }

    override fun chaptersChanged(chaptersData: ChaptersData) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.ChaptersChanged(chaptersData))
        }
    }

    override fun epubShowed() {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.EpubShowed)
        }
    }

    override fun partsChanged(parts: List<EpubPart>) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.PartsChanged(parts))
        }
    }

    override fun imageClicked(src: String) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.ImageClicked(src))
        }
    }

    override fun lastPageReached() {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.LastPageReached)
        }
    }

    override fun footNoteClicked(noteData: FootNoteData) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.FootNoteClicked(noteData))
        }
    }

    override fun measureStarted() {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.MeasureStarted)
        }
    }

    // Both the message and the fatal flag travel inside the event. Whatever collects from
    // epubActionProvider decides how a fatal error is handled.
    override fun onReaderError(errorStr: String, fatal: Boolean) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.ReaderError(errorStr, fatal))
        }
    }

    // Reports analytics only. It runs synchronously and emits no event. isFullState.value is
    // sampled at the moment of the call, so a later change does not affect this report.
    override fun onTextSelectionWasChanged(wasPageSwiping: Boolean) {
        analyticsApi.onSelectionEvent(content, wasPageSwiping, fullObserveProvider.isFullState.value)
    }

    override fun onErrorReadEpubData() {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.OnErrorReadEpubData)
        }
    }

    override fun onExternalLinkClicked(url: String) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.OnExternalLinkClicked(url))
        }
    }

    override fun onNoteCreate(quote: QuoteTextInfo, rootPosition: EpubRootPosition) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.NoteCreated(quote, rootPosition))
        }
    }

    override fun onNoteUpdate(quote: QuoteTextInfo) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.NoteUpdated(quote))
        }
    }

    // Like the selection callback, the two popup callbacks only report analytics, sampling
    // isFullState at call time with no coroutine.
    override fun onPopupWasClosedByClickOutside() {
        analyticsApi.onEditPanelWasClosedOutside(content, fullObserveProvider.isFullState.value)
    }

    override fun onPopupWasOpened() {
        analyticsApi.onEditPanelWasShowed(content, fullObserveProvider.isFullState.value)
    }

    override fun pageScrolled(pageData: PageData) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.PageScrolled(pageData))
        }
    }

    // emit and analytics run in the same coroutine, emit first. onAddQuote therefore runs only
    // after emit returns, and if emit throws, no analytics is sent.
    override fun onQuoteCreate(quote: QuoteTextInfo, rootPosition: EpubRootPosition) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.QuoteCreated(quote, rootPosition))
            analyticsApi.onAddQuote(content)
        }
    }

    override fun onQuoteDelete(quote: QuoteTextInfo) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.QuoteDeleted(quote))
        }
    }

    override fun onQuoteUpdate(quote: QuoteTextInfo) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.QuoteUpdated(quote))
        }
    }

    // The order here is the reverse of quote creation: the copy analytics is sent first, then the
    // CopyText event is emitted. A failure in the analytics call would stop the event from being
    // emitted.
    override fun copySelectedText(text: String) {
        viewModelScope.launch {
            analyticsApi.onCopyClicked(content, OpenFrom.Base, fullObserveProvider.isFullState.value)
            epubActionProvider.emit(EpubProviderState.CopyText(text))
        }
    }

    // Sharing follows the copy ordering: shareQuote analytics first, then the ShareText event with
    // the selected text.
    override fun shareSelectedText(text: String) {
        viewModelScope.launch {
            analyticsApi.shareQuote(content)
            epubActionProvider.emit(EpubProviderState.ShareText(text))
        }
    }

    fun observeDialogState() = dialogUiObserveProducer.dialogStateFlow

    fun observeSubscriptionsButton() = subscriptionBtnObserveProducer.subscriptionBtnState

    fun observePaymentRoadMap() = paymentRoadMapObserveProducer.paymentRoadMapState

    fun observePurchaseByCoinsRoadMap() = purchaseByCoinsRoadMapObserveProducer.purchaseByCoinsRoadMap

    // Emits SettingCommand.UPDATE to the settings command provider from a viewModelScope
    // coroutine. The caller does not wait for it.
    fun onNeedChangeStyle() {
        viewModelScope.launch {
            settingsCommandActionProvider.emit(SettingCommand.UPDATE)
        }
    }

    // Both flags are read straight from inputApi on each call. Nothing is cached here.
    fun isShowNewYearAnimation() = inputApi.isShowNewYearAnimation()

    fun isKupalaSpecial() = inputApi.isKupalaSpecial()

    // Back navigation always happens; first, a download still in progress is undone. Example: if
    // the loading state is StartLoading, the download for content is cancelled, its file is
    // deleted, an info notification with the cancel text is sent, and then clew.back() runs. For
    // any other loading state, only clew.back() runs.
    fun onBackPressed() {
        viewModelScope.launch {
            // The state is read once, so a change after this line does not alter which branch
            // runs.
            val loadingState = uiLoadingStateObserveProducer.loadingState.value
            if (loadingState is EpubLoadingState.StartLoading) inputApi.let {
                it.cancelDownload(content)
                it.deleteFileFromStorage(content)
                val notification = Notification.Info(
                    description = UiText.ResourceText(R.string.epub_reader_cancel_download_notification)
                )
                it.sendNotification(notification)
            }
            clew.back()
        }
    }

    // Runs onDestroy so the providers receive OnDestroy when the view model is cleared. The
    // separate scope in onDestroy is what lets that emit still run at this point.
    override fun onCleared() {
        onDestroy()
        super.onCleared()
    }

    // A single-method interface, so a lambda can supply instances. create takes no arguments, so
    // every constructor value must be bound by whoever implements the factory.
    fun interface Factory {
        fun create(): EpubReaderViewModel
    }

    // Steps run in this order: OnCreated is launched, the controllers are created with
    // startSessionTime, the player is stopped, the opening is reported with the current full state
    // and location, and finally the authorization observer starts. observe() is called from a
    // viewModelScope coroutine, so suspending work it does there is cancelled when the view model
    // is cleared. The observer receives this instance while construction is still finishing.
    init {
        onCreate()
        controllerCreator.create(startSessionTime)
        inputApi.stopAndClosePlayer()
        analyticsApi.onOpenReader(
            content,
            fullObserveProvider.isFullState.value,
            location,
            startSessionTime
        )
        viewModelScope.launch {
            EpubReaderAuthorizationObserver(
                wishService = wishService,
                readService = readService,
                viewModel = this@EpubReaderViewModel
            ).observe()
        }
    }

    // The dialog is hidden before OnLogin is emitted, both inside one coroutine. The screen stops
    // showing the dialog even while emit suspends.
    internal fun loginFromDialogClick() {
        viewModelScope.launch {
            loginDialogMutableState.value = LoginDialogState.Hidden
            commonEventProvider.emit(CommonEvent.OnLogin(true, EpubReaderUiEventContent.ACTION_SHEET))
        }
    }

    // Synchronous, unlike loginFromDialogClick. The dialog is hidden and inputApi.cancelLogin() is
    // called, and no event goes to commonEventProvider.
    internal fun onCancelLogin() {
        loginDialogMutableState.value = LoginDialogState.Hidden
        inputApi.cancelLogin()
    }

    // The parallel-reading dialog callbacks only report analytics for content. No event is emitted
    // and no state changes.
    override fun onCameraClick() {
        analyticsApi.takePhotoClick(content)
    }

    override fun onGalleryClick() {
        analyticsApi.openGalleryClick(content)
    }
}
