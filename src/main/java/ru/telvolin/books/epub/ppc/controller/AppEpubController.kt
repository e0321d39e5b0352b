/*
 * Bridges EPUB reader callbacks to the app's services for one piece of content. Each page scroll
 * saves a local reading position, and qualifying scrolls also mark the content as read. Reaching
 * the last page either marks full content as done or opens a fragment-end dialog that loads its
 * data through inputApi. Quote and note callbacks become QuoteAction events, QuotesService calls
 * or dialog states, all built from the same content. Most constructor dependencies are only handed
 * to BaseEpubController, so the coroutineScope and inputApi used in the method bodies here are
 * members inherited from that base class.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.entity.pojo.EpubQuotePosition
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.quotes.QuoteFull
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.toAppData
import ru.telvolin.books.epub.toHighlightStyle
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.di.api.EpubOutputApi
import ru.telvolin.books.epub.ppc.AppPositionData
import ru.telvolin.books.epub.ppc.AppSavePositionListener
import ru.telvolin.books.epub.ppc.ChapterStateEventProvider
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.MenuStateEventProducer
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateEventProducer
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.DialogState
import ru.telvolin.books.epub.ppc.provider.DialogStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubObserveProvider
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogEventProvider
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogObserveProvider
import ru.telvolin.books.epub.ppc.provider.FragmentEndState
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageDataEventProvider
import ru.telvolin.books.epub.ppc.provider.PartsStateEventProvider
import ru.telvolin.books.epub.ppc.provider.QuoteAction
import ru.telvolin.books.epub.ppc.provider.QuoteEventProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.favorites.EpubRootPosition
import ru.telvolin.books.favorites.PageData
import ru.telvolin.books.favorites.QuoteTextInfo
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * The content passed in is used by every callback for the controller's whole lifetime: position
 * saves, read status, error reports and each quote built by getFullQuote.
 */
class AppEpubController(
    private val content: MediaContentWithAuthors,
    private val appScope: AppCoroutineScope,
    private val fullObserveProvider: FullObserveProvider,
    private val fragmentEndDialogEventProvider: FragmentEndDialogEventProvider,
    private val fragmentEndDialogObserveProvider: FragmentEndDialogObserveProvider,
    private val dialogStateEventProvider: DialogStateEventProvider,
    private val readService: ContentReadService,
    private val savePositionListener: AppSavePositionListener,
    private val quoteEventProvider: QuoteEventProvider,
    private val quotesService: QuotesService,
    private val epubAnalyticsApi: EpubAnalyticsApi,
    inputApi: EpubInputApi,
    epubObserveProvider: EpubObserveProvider,
    pageDataEventProvider: PageDataEventProvider,
    menuStateEventProvider: MenuStateEventProvider,
    menuStateObserveProvider: MenuStateObserveProvider,
    outputApi: EpubOutputApi,
    coroutineScope: EpubCoroutineScope,
    clew: ComposeClew,
    chapterStateEventProvider: ChapterStateEventProvider,
    bottomSheetStateProvider: BottomSheetStateEventProvider,
    menuStateEventProducer: MenuStateEventProducer,
    loadingStateEventProvider: EpubLoadingStateEventProvider,
    loadingStateObserveProvider: EpubLoadingStateObserveProvider,
    loadingStateEventProducer: UiLoadingStateEventProducer,
    partsStateEventProvider: PartsStateEventProvider,
    epubUiNotifierEventProducer: EpubUiNotifierEventProducer,
) : BaseEpubController(
    coroutineScope = coroutineScope,
    inputApi = inputApi,
    epubObserveProvider = epubObserveProvider,
    pageDataEventProvider = pageDataEventProvider,
    epubAnalyticsApi = epubAnalyticsApi,
    menuStateObserveProvider = menuStateObserveProvider,
    menuStateEventProvider = menuStateEventProvider,
    menuStateEventProducer = menuStateEventProducer,
    outputApi = outputApi,
    clew = clew,
    partsStateEventProvider = partsStateEventProvider,
    chapterStateEventProvider = chapterStateEventProvider,
    bottomSheetEventProvider = bottomSheetStateProvider,
    loadingStateObserveProvider = loadingStateObserveProvider,
    loadingStateEventProvider = loadingStateEventProvider,
    loadingStateEventProducer = loadingStateEventProducer,
    epubUiNotifierEventProducer = epubUiNotifierEventProducer
) {

    override fun pageScrolled(pageData: PageData) {
        // The base handling runs first, and then the position is saved. The saved position records
        // isFull as it stands at the moment of this scroll.
        super.pageScrolled(pageData)
        val epubPositionData = AppPositionData(
            content = content,
            isFull = fullObserveProvider.isFullState.value,
            tagPosition = pageData.currentPosition.toAppData(),
            rootPosition = pageData.currentRootPosition.toAppData(),
            progress = pageData.readingProgress
        )
        savePositionListener.saveLocalPosition(epubPositionData)
        // The bounds are strict. With maxPage 10, pages 1 to 9 mark the content as read, while
        // page 0 and page 10 do not. Since this runs on every qualifying scroll, setRead can be
        // called many times for the same content.
        if (pageData.currentPage > 0 && pageData.currentPage < pageData.maxPage) {
            readService.setRead(content)
        }
    }

    override fun lastPageReached() {
        // Full content is marked done straight away. Otherwise a coroutine is launched, because
        // emitFragmentModal suspends and this callback does not.
        if (fullObserveProvider.isFullState.value) {
            readService.setDone(content, true)
        } else {
            coroutineScope.launch {
                emitFragmentModal()
            }
        }
    }

    override suspend fun onErrorReadEpubData() {
        // Failing to read the EPUB data produces only an informational notification; this method
        // takes no other step.
        inputApi.sendNotification(
            notification = Notification.Info(description = UiText.ResourceText(R.string.epub_reader_load_epub_data_error))
        )
    }

    override fun onReaderError(errorStr: String, isFatal: Boolean) {
        // The error report is launched on appScope rather than the reader's coroutineScope used
        // elsewhere in this class. Every error is reported, but only fatal ones go on to
        // onBaseReaderError with the app-specific description string.
        appScope.launch {
            inputApi.sendError(contentId = content.id, errorStr = errorStr)
        }
        if (isFatal) {
            onBaseReaderError(R.string.epub_reader_app_error_description)
        }
    }

    override suspend fun removeContent() {
        inputApi.removeContent(content)
    }

    // The early return keeps repeated last-page callbacks from starting a second request while one
    // is loading. Once the state is Loaded or Error, a new call loads again. Loading is emitted
    // and the dialog opened before the request, so the dialog is already showing while the
    // response is awaited. Only a Success whose data is non-null becomes Loaded; any other
    // response, including a Success with null data, becomes Error.
    private suspend fun emitFragmentModal() {
        if (fragmentEndDialogObserveProvider.fragmentEndDialog.value is FragmentEndState.Loading) return
        fragmentEndDialogEventProvider.emit(FragmentEndState.Loading)
        dialogStateEventProvider.emit(DialogState.FragmentEnd)
        val getFragmentEndModalResponse = inputApi.getFragmentEndModal(content.id)
        if (getFragmentEndModalResponse is Response.Success && getFragmentEndModalResponse.data != null) {
            fragmentEndDialogEventProvider.emit(FragmentEndState.Loaded(getFragmentEndModalResponse.data!!))
        } else {
            fragmentEndDialogEventProvider.emit(FragmentEndState.Error)
        }
    }

    override fun noteCreated(quoteInfo: QuoteTextInfo, rootPosition: EpubRootPosition) {
        // A new note is passed on as a SaveNote action with its root position. Unlike
        // quoteCreated, the emit happens directly on the calling thread without launching a
        // coroutine.
        quoteEventProvider.emit(
            QuoteAction.SaveNote(
                info = quoteInfo,
                rootPosition = rootPosition
            )
        )
    }

    // An edited note carries only the quote info; no root position is passed with it.
    override fun noteUpdated(quoteInfo: QuoteTextInfo) {
        quoteEventProvider.emit(QuoteAction.UpdateNote(info = quoteInfo))
    }

    override fun quoteCreated(quoteInfo: QuoteTextInfo, rootPosition: EpubRootPosition) {
        // New quotes are emitted inside a coroutine launched on the reader scope, as are copy and
        // share below.
        coroutineScope.launch {
            quoteEventProvider.emit(
                QuoteAction.SaveQuote(
                    info = quoteInfo,
                    rootPosition = rootPosition
                )
            )
        }
    }

    override fun quoteUpdated(quoteInfo: QuoteTextInfo) {
        // The full quote is rebuilt from the current content and the edited info, then sent as a
        // one-element list.
        quotesService.update(listOf(getFullQuote(content, quoteInfo)), content)
    }

    override fun quoteDeleted(quoteInfo: QuoteTextInfo) {
        // A quote that has note text goes through a RemoveNote confirmation dialog first. A plain
        // highlight is removed at once through QuotesService.
        if (quoteInfo.noteText != null) {
            dialogStateEventProvider.emit(DialogState.RemoveNote(content, getFullQuote(content, quoteInfo)))
        } else {
            quotesService.remove(content, getFullQuote(content, quoteInfo), true)
        }
    }

    // Copy and share send the raw selected text only; no position or content data goes with it.
    override fun onCopyText(text: String) {
        coroutineScope.launch {
            quoteEventProvider.emit(QuoteAction.Copy(text))
        }
    }

    override fun onShareText(text: String) {
        coroutineScope.launch {
            quoteEventProvider.emit(QuoteAction.Share(text))
        }
    }

    // The content parameter shadows the class property, and every call in this class passes that
    // property. The first argument is always 0 and the slot after the position is always null;
    // every other value comes from content and info. Start and end positions are converted with
    // toAppData, and the color and underline flag are combined into a single highlight style.
    private fun getFullQuote(content: MediaContentWithAuthors, info: QuoteTextInfo): QuoteFull {
        return QuoteFull(
            0,
            content.id,
            content.title,
            info.text,
            info.noteText,
            content.authors,
            EpubQuotePosition(
                startPosition = info.startPosition.toAppData(),
                endPosition = info.endPosition.toAppData()
            ),
            null,
            content.contentType,
            content.catalogId,
            content.imageUrl,
            toHighlightStyle(info.color, info.underlined)
        )
    }
}
