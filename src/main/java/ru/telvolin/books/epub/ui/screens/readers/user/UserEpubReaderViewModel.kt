/*
 * Drives the EPUB reader screen for a book opened from the user's own file. Construction creates
 * the reader controller, stops the player, logs the open, then launches a coroutine. That
 * coroutine publishes the book folder, waits for the first settings, picks a saved position, sends
 * one load event and marks the reader as rendered. The observe methods hand producer flows
 * straight to the UI, and the action methods forward UI input to action providers. Lifecycle and
 * EpubListener callbacks each become an event emitted on a provider inside a coroutine, so nothing
 * here holds reader state beyond the session start time.
 */
package ru.telvolin.books.epub.ui.screens.readers.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState
import ru.telvolin.books.common.reader.ui.entity.ProgressStatusWidgetType
import ru.telvolin.books.common.reader.ui.progress.ProgressFloatingState
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.quotes.OpenFrom
import ru.telvolin.books.epub.toReaderData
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
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ppc.producer.EpubLoadingState
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierObserveProducer
import ru.telvolin.books.epub.ppc.producer.MaxPageObserveProducer
import ru.telvolin.books.epub.ppc.producer.MenuStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.ProgressStatusObserveProducer
import ru.telvolin.books.epub.ppc.producer.SettingsObserveProducer
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityObserveProducer
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsObserveProducer
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateObserveProducer
import ru.telvolin.books.epub.ppc.producer.VolumeEvent
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledObserveProducer
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateActionProvider
import ru.telvolin.books.epub.ppc.provider.CheckPrepareActionProvider
import ru.telvolin.books.epub.ppc.provider.EpubActionProvider
import ru.telvolin.books.epub.ppc.provider.EpubPathEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubPathObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubProviderState
import ru.telvolin.books.epub.ppc.provider.FloatingProgressActionProvider
import ru.telvolin.books.epub.ppc.provider.LifecycleActionProvider
import ru.telvolin.books.epub.ppc.provider.LifecycleEvent
import ru.telvolin.books.epub.ppc.provider.PageApi
import ru.telvolin.books.epub.ppc.provider.PageApiActionProvider
import ru.telvolin.books.epub.ppc.provider.RenderedEventProvider
import ru.telvolin.books.epub.ppc.provider.SettingCommand
import ru.telvolin.books.epub.ppc.provider.SettingsCommandActionProvider
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedActionProvider
import ru.telvolin.books.epub.ppc.provider.TouchActionProvider
import ru.telvolin.books.epub.ppc.provider.VolumeScrollActionProvider
import ru.telvolin.books.epub.ui.ppc.EpubMenuState
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.epub.widgets.BottomMenuAction
import ru.telvolin.books.reader.ui.widgets.ToolbarAction
import ru.telvolin.books.favorites.ChaptersData
import ru.telvolin.books.favorites.EpubListener
import ru.telvolin.books.favorites.EpubPart
import ru.telvolin.books.favorites.EpubRootPosition
import ru.telvolin.books.favorites.FootNoteData
import ru.telvolin.books.favorites.PageData
import ru.telvolin.books.favorites.QuoteTextInfo
import ru.telvolin.books.settings.EpubScreenOrientationType
import ru.telvolin.books.settings.EpubSettings

/**
 * Implements LifeCycleListener and EpubListener, so the screen's lifecycle and the web reader's
 * callbacks land here. It turns each of them into provider emissions rather than acting on them
 * directly.
 */
class UserEpubReaderViewModel internal constructor(
    private val userBook: UserBook,
    private val clew: ComposeClew,
    private val floatingProgressActionProvider: FloatingProgressActionProvider,
    private val epubActionProvider: EpubActionProvider,
    private val lifecycleActionProvider: LifecycleActionProvider,
    private val pageApiActionProvider: PageApiActionProvider,
    private val bottomSheetStateActionProvider: BottomSheetStateActionProvider,
    private val sliderPageChangedActionProvider: SliderPageChangedActionProvider,
    private val volumeScrollActionProvider: VolumeScrollActionProvider,
    private val touchActionProvider: TouchActionProvider,
    private val checkPrepareActionProvider: CheckPrepareActionProvider,
    private val epubCoroutineScope: EpubCoroutineScope,
    controllerCreator: ControllerCreator,
    private val inputApi: EpubInputApi,
    private val analyticsApi: EpubAnalyticsApi,
    private val settingsObserveProvider: SettingsObserveProvider,
    private val epubUiNotifierEventProducer: EpubUiNotifierEventProducer,
    private val epubPathObserveProvider: EpubPathObserveProvider,
    private val epubPathEventProvider: EpubPathEventProvider,
    private val renderedEventProvider: RenderedEventProvider,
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
    private val settingsCommandActionProvider: SettingsCommandActionProvider,
    private val brightnessObserveProducer: BrightnessObserveProducer,
) : ViewModel(), LifeCycleListener, EpubListener {

    // Captured once at construction. The same millisecond value goes to controller creation and to
    // the open-reader analytics event, so both refer to one session start.
    private val startSessionTime = System.currentTimeMillis()

    // The three synchronous calls run before the launched coroutine does any loading. The
    // controller therefore exists before any event is sent to it.
    init {
        controllerCreator.create(startSessionTime)
        inputApi.stopAndClosePlayer()
        analyticsApi.onOpenOwnReader(userBook, startSessionTime)

        // Loading runs in viewModelScope, so clearing the view model before it finishes cancels
        // it. In that case no load event is sent and the rendered flag stays unset.
        viewModelScope.launch {
            // The folder path is emitted first because the load events below read it back from
            // epubPathObserveProvider.pathState. If that state still holds null there, orEmpty
            // passes an empty string as bookPath.
            epubPathEventProvider.emit(inputApi.getOwnFileFolder(userBook.fileName))
            // first() suspends until the settings flow yields a value. Only that first snapshot is
            // baked into the load event; later settings changes do not reach it.
            val settings = settingsObserveProvider.settingsFlow.first()
            val position = inputApi.getUserBookPosition(userBook)
            val path = inputApi.getWebCorePath()
            // A saved position may carry a tag position, a root position, both or neither. The tag
            // position wins when present, so a position holding both opens by tag.
            val tagPosition = position?.tagPosition
            // There are three outcomes. A tag position gives LoadReader with that position, and
            // only a root position gives LoadReaderByRoot. A null saved position, or one with
            // neither field, gives LoadReader with position null. Every branch sets disableQuotes
            // to true.
            val event = when {
                tagPosition != null -> UiEvent.LoadReader(
                    bookPath = epubPathObserveProvider.pathState.value.orEmpty(),
                    webCorePath = path,
                    position = tagPosition.toReaderData(),
                    settings = settings,
                    disableQuotes = true,
                )

                else -> {
                    // This branch is reached only when tagPosition is null, either because the
                    // saved position has none or because there is no saved position at all.
                    val rootPosition = position?.rootPosition
                    if (rootPosition != null) {
                        UiEvent.LoadReaderByRoot(
                            bookPath = epubPathObserveProvider.pathState.value.orEmpty(),
                            webCorePath = path,
                            position = rootPosition.toReaderData(),
                            settings = settings,
                            disableQuotes = true,
                        )
                    } else {
                        // The null position here is the case of no saved reading place, for
                        // example a book opened for the first time.
                        UiEvent.LoadReader(
                            bookPath = epubPathObserveProvider.pathState.value.orEmpty(),
                            webCorePath = path,
                            position = null,
                            settings = settings,
                            disableQuotes = true,
                        )
                    }
                }
            }
            // Exactly one load event is sent per view model. It goes out on the same notifier
            // whose flow observeUiNotifierEvent exposes to the UI.
            epubUiNotifierEventProducer.sendEvent(event = event)
            // The rendered flag is set right after the load event is sent. It does not wait for
            // the reader's own epubShowed callback, which arrives separately.
            renderedEventProvider.setIsReaderRendered(true)
        }
    }

    // region observers
    fun observeUiNotifierEvent(): Flow<UiEvent> = epubUiNotifierObserveProducer.eventsFlow

    // Each observe method returns the producer's own flow property. Collectors therefore see the
    // producer's current state directly, and this view model keeps no copy to fall out of sync.
    fun observeChapterNameState(): StateFlow<String> = currentChapterNameObserveProducer.chapterNameFlow

    // The value is nullable, so collectors must handle a null before settings are available.
    fun observeSetting(): StateFlow<EpubSettings?> = settingsObserveProducer.settingsState

    fun observeMenuState(): StateFlow<EpubMenuState> = menuStateObserveProducer.menuState

    fun observeCurrentPage(): StateFlow<Int> = currentPageStateObserveProducer.currentPageState

    fun observeLoadingState(): StateFlow<EpubLoadingState> = uiLoadingStateObserveProducer.loadingState

    fun observeBottomSheetState(): StateFlow<EpubBottomSheetUiState> = bottomSheetStateObserveProducer.bottomSheetStateFlow

    fun observeProgressStatusWidget(): StateFlow<ProgressStatusWidgetType> = progressStateObserveProducer.progressStatusState

    fun observeMaxPageState(): StateFlow<Int> = maxPageObserveProducer.maxPageState

    fun observeCurrentOrientation(): StateFlow<EpubScreenOrientationType> = currentOrientationObserveProducer.currentOrientationState

    fun observeBrightnessState(): StateFlow<BrightnessUiState?> = brightnessObserveProducer.state

    fun observeCurrentVolumeScrollEnabler(): StateFlow<Boolean> = volumeScrollEnabledObserveProducer.currentVolumeScrollStateFlow

    fun observeFloatingState(): StateFlow<ProgressFloatingState> = progressFloatingVisibilityStateObserveProducer.floatingState

    fun observeBottomMenuActions(): StateFlow<List<BottomMenuAction>> = bottomMenuActionsObserveProducer.bottomMenuActionsFlow

    fun observeToolbarActions(): StateFlow<List<ToolbarAction>> = toolbarActionsObserveProducer.toolbarActionsFlow

    fun observeSystemBarStatus(): StateFlow<Boolean> = systemBarVisibilityObserveProducer.isSystemBarVisible

    // endregion

    // region action
    fun closeBottomSheet() = bottomSheetStateActionProvider.closeBottomSheet()

    // Unlike the listener callbacks below, the action methods run synchronously on the caller's
    // thread with no coroutine. The slider's page number is passed on unchanged.
    fun setCurrentPage(currentPage: Int) = sliderPageChangedActionProvider.setCurrentPage(currentPage)

    fun emitVolumeEvent(event: VolumeEvent) = volumeScrollActionProvider.emitVolumeEvent(event)

    fun onTouchEmit() = touchActionProvider.onTouchEmit()

    fun check() = checkPrepareActionProvider.check()

    // Null is accepted and passed through, so the screen can clear the page API as well as set it.
    fun setApi(api: PageApi?) = pageApiActionProvider.setApi(api)

    // A null progress is forwarded as is, alongside integer progress values.
    fun emitFloatingProgress(progress: Int?) = floatingProgressActionProvider.emit(progress)
    // endregion

    // region lifecycle
    override fun onResume() {
        // Lifecycle events are emitted from a new coroutine, so onResume returns at once. If the
        // view model is already cleared, the launch does nothing because viewModelScope is
        // cancelled.
        viewModelScope.launch {
            lifecycleActionProvider.emit(LifecycleEvent.OnResume)
        }
    }

    // Emitted the same way as OnResume. Each pause becomes a separate OnPause event on
    // lifecycleActionProvider.
    override fun onPause() {
        viewModelScope.launch {
            lifecycleActionProvider.emit(LifecycleEvent.OnPause)
        }
    }

    // Runs in the reader's own scope, since viewModelScope is already cancelled when the view model is cleared
    fun onDestroy() {
        // onCleared calls this, so OnDestroy is emitted here in epubCoroutineScope as the view
        // model goes away.
        epubCoroutineScope.launch {
            lifecycleActionProvider.emit(LifecycleEvent.OnDestroy)
        }
    }

    override fun onPopupWasClosedByClickOutside() {
    }
    // endregion

    // region EpubListener
    override fun onTextSelectionWasChanged(wasPageSwiping: Boolean) {
    }

    // Every listener callback from here on follows one pattern. It wraps its arguments into the
    // matching EpubProviderState and emits it on epubActionProvider inside a fresh viewModelScope
    // coroutine. Callbacks that arrive after clearing are dropped.
    override fun centerClicked() {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.CenterClicked)
        }
    }

    // The chapters data is forwarded as received, without inspection or copying here.
    override fun chaptersChanged(chaptersData: ChaptersData) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.ChaptersChanged(chaptersData = chaptersData))
        }
    }

    override fun partsChanged(parts: List<EpubPart>) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.PartsChanged(parts = parts))
        }
    }

    // This is the reader's own signal that the book is shown, which is distinct from the rendered
    // flag set during loading.
    override fun epubShowed() {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.EpubShowed)
        }
    }

    // The image source string is passed through untouched for consumers to resolve.
    override fun imageClicked(src: String) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.ImageClicked(src = src))
        }
    }

    override fun lastPageReached() {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.LastPageReached)
        }
    }

    override fun footNoteClicked(noteData: FootNoteData) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.FootNoteClicked(noteData = noteData))
        }
    }

    override fun measureStarted() {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.MeasureStarted)
        }
    }

    // The listener's fatal argument becomes the isFatal field. Fatal and non-fatal errors travel
    // through the same state type, and consumers tell them apart by that flag.
    override fun onReaderError(errorStr: String, fatal: Boolean) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.ReaderError(errorStr = errorStr, isFatal = fatal))
        }
    }

    // Carries no details, unlike ReaderError, so consumers only learn that reading the EPUB data
    // failed.
    override fun onErrorReadEpubData() {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.OnErrorReadEpubData)
        }
    }

    // The url is forwarded exactly as the reader reported it, with no checks in this class.
    override fun onExternalLinkClicked(url: String) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.OnExternalLinkClicked(url = url))
        }
    }

    // Creating a note sends both the quote and its root position. Updating a note, handled below,
    // sends only the quote.
    override fun onNoteCreate(quote: QuoteTextInfo, rootPosition: EpubRootPosition) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.NoteCreated(quoteInfo = quote, rootPosition = rootPosition))
        }
    }

    override fun onNoteUpdate(quote: QuoteTextInfo) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.NoteUpdated(quoteInfo = quote))
        }
    }

    override fun onPopupWasOpened() {
    }

    // Quote creation mirrors note creation: the quote and its root position go out together in
    // QuoteCreated.
    override fun onQuoteCreate(quote: QuoteTextInfo, rootPosition: EpubRootPosition) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.QuoteCreated(quoteInfo = quote, rootPosition = rootPosition))
        }
    }

    // Deletion sends only the quote info, as updates do.
    override fun onQuoteDelete(quote: QuoteTextInfo) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.QuoteDeleted(quoteInfo = quote))
        }
    }

    override fun onQuoteUpdate(quote: QuoteTextInfo) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.QuoteUpdated(quoteInfo = quote))
        }
    }

    override fun copySelectedText(text: String) {
        viewModelScope.launch {
            // Analytics are reported before the copy is emitted. Copies from an own file send no
            // book, no full flag, only OpenFrom.Own.
            analyticsApi.onCopyClicked(content = null, openFrom = OpenFrom.Own, isFull = null)
            epubActionProvider.emit(EpubProviderState.CopyText(text = text))
        }
    }

    // Sharing emits the text with no analytics call, unlike copying just above.
    override fun shareSelectedText(text: String) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.ShareText(text = text))
        }
    }

    // Every page scroll from the reader produces its own coroutine and PageScrolled emission.
    override fun pageScrolled(pageData: PageData) {
        viewModelScope.launch {
            epubActionProvider.emit(EpubProviderState.PageScrolled(pageData = pageData))
        }
    }
    // endregion

    fun onNeedChangeStyle() {
        // A style change request is reduced to the single SettingCommand.UPDATE. The settings
        // themselves are not passed, so consumers must read the current ones.
        viewModelScope.launch {
            settingsCommandActionProvider.emit(SettingCommand.UPDATE)
        }
    }

    // Asks inputApi on every call rather than caching, so the answer can change while the screen
    // stays open.
    fun isShowNewYearAnimation(): Boolean {
        return inputApi.isShowNewYearAnimation()
    }

    // Also queried from inputApi on each call, through isKupalaSpecial.
    fun isIvanKupalaSpecial(): Boolean {
        return inputApi.isKupalaSpecial()
    }

    // Runs synchronously and emits no lifecycle event. Teardown comes later through onCleared.
    fun onBackPressed() {
        clew.back()
    }

    // onDestroy runs before super.onCleared. It launches in epubCoroutineScope, so the OnDestroy
    // emission is not tied to viewModelScope.
    override fun onCleared() {
        onDestroy()
        super.onCleared()
    }

    // create takes no arguments. The user book and every provider must come from the implementing
    // factory, not from the caller.
    interface Factory {

        fun create(): UserEpubReaderViewModel
    }
}
