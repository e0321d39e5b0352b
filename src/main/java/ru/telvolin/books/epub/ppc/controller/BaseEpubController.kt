/*
 * Dispatches events from an EPUB reader to the screen's state holders, navigation and subclass
 * hooks. The create method starts three collectors in the reader's coroutine scope. The first maps
 * each EpubProviderState to a handler. The other two forward menu-state and loading-state values
 * to their producers. Subclasses implement error, copy, share and content-removal handling and may
 * override the quote, note, scroll and last-page hooks.
 */
package ru.telvolin.books.epub.ppc.controller

import androidx.annotation.StringRes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.di.api.EpubOutputApi
import ru.telvolin.books.epub.ppc.ChapterStateEventProvider
import ru.telvolin.books.epub.ppc.producer.EpubLoadingState
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.MenuStateEventProducer
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateEventProducer
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubProviderState
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageDataEventProvider
import ru.telvolin.books.epub.ppc.provider.PartsStateEventProvider
import ru.telvolin.books.epub.ui.ppc.EpubMenuState
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.favorites.ChaptersData
import ru.telvolin.books.favorites.EpubPart
import ru.telvolin.books.favorites.EpubRootPosition
import ru.telvolin.books.favorites.FootNoteData
import ru.telvolin.books.favorites.PageData
import ru.telvolin.books.favorites.QuoteTextInfo
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Base class for reader controllers; the constructor injects every provider and producer the event
 * handlers read from or emit to.
 */
abstract class BaseEpubController(
    protected val coroutineScope: EpubCoroutineScope,
    protected val inputApi: EpubInputApi,
    private val epubObserveProvider: EpubObserveProvider,
    private val pageDataEventProvider: PageDataEventProvider,
    private val epubAnalyticsApi: EpubAnalyticsApi,
    private val menuStateObserveProvider: MenuStateObserveProvider,
    private val menuStateEventProvider: MenuStateEventProvider,
    private val menuStateEventProducer: MenuStateEventProducer,
    private val outputApi: EpubOutputApi,
    private val clew: ComposeClew,
    private val partsStateEventProvider: PartsStateEventProvider,
    private val chapterStateEventProvider: ChapterStateEventProvider,
    private val bottomSheetEventProvider: BottomSheetStateEventProvider,
    private val loadingStateObserveProvider: EpubLoadingStateObserveProvider,
    private val loadingStateEventProvider: EpubLoadingStateEventProvider,
    private val loadingStateEventProducer: UiLoadingStateEventProducer,
    private val epubUiNotifierEventProducer: EpubUiNotifierEventProducer
) : Controller {

    /**
     * Receives EpubProviderState.ReaderError; subclasses can pass a message resource to
     * onBaseReaderError for the notify-and-leave sequence.
     */
    abstract fun onReaderError(errorStr: String, isFatal: Boolean)

    /**
     * Quote and note callbacks default to no-ops so a subclass overrides only those it handles; a
     * new quote or note also carries its root position.
     */
    open fun quoteCreated(quoteInfo: QuoteTextInfo, rootPosition: EpubRootPosition) {}

    open fun quoteUpdated(quoteInfo: QuoteTextInfo) {}

    open fun quoteDeleted(quoteInfo: QuoteTextInfo) {}

    open fun noteCreated(quoteInfo: QuoteTextInfo, rootPosition: EpubRootPosition) {}

    open fun noteUpdated(quoteInfo: QuoteTextInfo) {}

    /**
     * Called with the text from EpubProviderState.CopyText; ShareText goes to onShareText in the
     * same way.
     */
    abstract fun onCopyText(text: String)

    abstract fun onShareText(text: String)

    /**
     * Call once per controller: each call launches three more collectors that run until
     * coroutineScope is cancelled.
     */
    override fun create(startSessionTime: Long) {
        coroutineScope.launch {
            // Handlers run inside this collector, so a suspending handler delays the next state
            // until it returns; states not listed fall to else and are ignored.
            epubObserveProvider.state.collect { state ->
                when (state) {
                    is EpubProviderState.CenterClicked -> centerClicked()
                    is EpubProviderState.ChaptersChanged -> chaptersChanged(
                        chaptersData = state.chaptersData
                    )

                    is EpubProviderState.PartsChanged -> partsChanged(parts = state.parts)
                    is EpubProviderState.EpubShowed -> epubShowed()
                    is EpubProviderState.MeasureStarted -> measureStarted()
                    is EpubProviderState.ImageClicked -> imageClicked(state.src)
                    is EpubProviderState.LastPageReached -> lastPageReached()
                    is EpubProviderState.FootNoteClicked -> footNoteClicked(state.noteData)
                    is EpubProviderState.ReaderError -> onReaderError(state.errorStr, state.isFatal)
                    is EpubProviderState.OnErrorReadEpubData -> onErrorReadEpubData()
                    is EpubProviderState.PageScrolled -> pageScrolled(state.pageData)
                    is EpubProviderState.OnExternalLinkClicked -> onExternalLinkClicked(state.url)
                    is EpubProviderState.QuoteCreated -> quoteCreated(
                        state.quoteInfo,
                        state.rootPosition
                    )

                    is EpubProviderState.QuoteUpdated -> quoteUpdated(state.quoteInfo)
                    is EpubProviderState.NoteCreated -> noteCreated(
                        state.quoteInfo,
                        state.rootPosition
                    )

                    is EpubProviderState.NoteUpdated -> noteUpdated(state.quoteInfo)
                    is EpubProviderState.QuoteDeleted -> quoteDeleted(state.quoteInfo)
                    is EpubProviderState.CopyText -> onCopyText(state.text)
                    is EpubProviderState.ShareText -> onShareText(state.text)
                    else -> Unit
                }
            }
        }
        // Mirrors the observed menu state to the producer, so centerClicked and closeMenu changes
        // reach its consumers.
        coroutineScope.launch {
            menuStateObserveProvider.menuState.collect() { state ->
                menuStateEventProducer.emit(state)
            }
        }
        // Forwards loading states, including EpubLoadingState.ShowEpub emitted by epubShowed, to
        // the loading producer.
        coroutineScope.launch {
            loadingStateObserveProvider.loadingState.collect(){state ->
                loadingStateEventProducer.emit(state)
            }
        }
    }

    /**
     * Toggles the control menu from its current value rather than from an event payload.
     */
    private suspend fun centerClicked() {
        val menuState = menuStateObserveProvider.menuState.value
        val newMenuState = when (menuState) {
            // INITIAL counts as hidden, so the first center tap opens the menu: INITIAL ->
            // VISIBLE, then VISIBLE -> HIDDEN on the next tap.
            EpubMenuState.HIDDEN, EpubMenuState.INITIAL -> EpubMenuState.VISIBLE

            EpubMenuState.VISIBLE -> EpubMenuState.HIDDEN
        }
        // The UI event is sent before the new menu state is emitted and reports true only when the
        // menu is becoming visible.
        epubUiNotifierEventProducer.sendEvent(UiEvent.ControlPanelWasOpen(newMenuState == EpubMenuState.VISIBLE))
        menuStateEventProvider.emit(newMenuState)
    }

    /**
     * Emits in a separate coroutine so the state collector moves on without waiting for the
     * emission.
     */
    private fun epubShowed() {
        coroutineScope.launch {
            loadingStateEventProvider.emit(EpubLoadingState.ShowEpub)
        }
    }

    private fun imageClicked(src: String) {
        // While the menu is open, an image tap only closes the menu; the image detail screen opens
        // only when the menu is not VISIBLE.
        if (menuStateObserveProvider.menuState.value == EpubMenuState.VISIBLE) {
            menuStateEventProvider.closeMenu()
        } else {
            outputApi.goToDetailImage(src)
        }
    }

    private fun onExternalLinkClicked(url: String) {
        outputApi.goToExternalLink(url)
    }

    /**
     * The menu is closed first, so the footnote sheet is not shown on top of the control panel.
     */
    private fun footNoteClicked(noteData: FootNoteData) {
        menuStateEventProvider.closeMenu()
        // The footnote's name becomes the sheet's note number and its HTML content the note text.
        bottomSheetEventProvider.setBottomSheetState(
            state = EpubBottomSheetState.FootNoteBottomSheet(
                noteNumber = noteData.name,
                noteText = noteData.htmlContent
            )
        )
    }

    /**
     * Default no-op hook for reaching the last page.
     */
    open fun lastPageReached() {}

    /**
     * Suspending no-op hook; it runs inside the state collector, so an override blocks further
     * states until it finishes.
     */
    open suspend fun onErrorReadEpubData() {}

    /**
     * Page data is emitted in a new coroutine; overrides that still call super keep this emission.
     */
    protected open fun pageScrolled(pageData: PageData) {
        coroutineScope.launch {
            pageDataEventProvider.emit(pageData)
        }
    }

    /**
     * Page data is cleared when a new measurement starts, before any PageScrolled from that
     * measurement is emitted.
     */
    protected open fun measureStarted() {
        pageDataEventProvider.clearPageData()
    }

    private suspend fun chaptersChanged(chaptersData: ChaptersData) {
        chapterStateEventProvider.emit(chaptersData)
    }

    private suspend fun partsChanged(parts: List<EpubPart>) {
        partsStateEventProvider.emit(parts)
    }

    /**
     * Called by onBaseReaderError after the error notification and before navigating back.
     */
    abstract suspend fun removeContent()

    /**
     * Runs in a coroutine: wait, notify, remove content, then go back. Cancelling coroutineScope
     * during the delay skips every later step.
     */
    protected fun onBaseReaderError(@StringRes notificationTextRes: Int) {
        coroutineScope.launch {
            // Waits 2000 ms before the error notification is sent.
            delay(2000)
            Notification.Error(
                description = UiText.ResourceText(notificationTextRes)
            ).let { inputApi.sendNotification(it) }
            removeContent()
            // Navigation back happens only after removeContent returns.
            clew.back()
        }
    }
}
