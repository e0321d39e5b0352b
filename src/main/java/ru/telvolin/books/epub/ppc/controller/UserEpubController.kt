/*
 * Controller for reading a user-supplied EPUB book, built on BaseEpubController. Lifecycle, error,
 * removal, scroll and text-action callbacks are all routed to this book's UserBook record.
 * Scrolling saves the reading position through savePositionListener as a UserPositionData. Copy
 * and share actions are launched on coroutineScope so that the callback returns straight away.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.di.api.EpubOutputApi
import ru.telvolin.books.epub.ppc.ChapterStateEventProvider
import ru.telvolin.books.epub.ppc.UserPositionData
import ru.telvolin.books.epub.ppc.UserSavePositionListener
import ru.telvolin.books.epub.ppc.producer.EpubLoadingState
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.MenuStateEventProducer
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateEventProducer
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubObserveProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageDataEventProvider
import ru.telvolin.books.epub.ppc.provider.PartsStateEventProvider
import ru.telvolin.books.epub.toAppData
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.favorites.PageData

/**
 * Only book, savePositionListener, loadingStateEventProvider and epubAnalyticsApi are kept as
 * private fields here. Every other dependency is only forwarded to BaseEpubController.
 */
class UserEpubController(
    private val book: UserBook,
    private val savePositionListener: UserSavePositionListener,
    private val loadingStateEventProvider: EpubLoadingStateEventProvider,
    private val epubAnalyticsApi: EpubAnalyticsApi,

    coroutineScope: EpubCoroutineScope,
    epubObserveProvider: EpubObserveProvider,
    pageDataEventProvider: PageDataEventProvider,
    inputApi: EpubInputApi,
    menuStateEventProvider: MenuStateEventProvider,
    menuStateObserveProvider: MenuStateObserveProvider,
    outputApi: EpubOutputApi,
    clew: ComposeClew,
    chapterStateEventProvider: ChapterStateEventProvider,
    bottomSheetEventProvider: BottomSheetStateEventProvider,
    menuStateEventProducer: MenuStateEventProducer,
    loadingStateObserveProvider: EpubLoadingStateObserveProvider,
    loadingStateEventProducer: UiLoadingStateEventProducer,
    partsStateEventProvider: PartsStateEventProvider,
    epubUiNotifierEventProducer: EpubUiNotifierEventProducer
) : BaseEpubController(
    coroutineScope,
    inputApi,
    epubObserveProvider,
    pageDataEventProvider,
    epubAnalyticsApi,
    menuStateObserveProvider,
    menuStateEventProvider,
    menuStateEventProducer,
    outputApi,
    clew,
    partsStateEventProvider,
    chapterStateEventProvider,
    bottomSheetEventProvider,
    loadingStateObserveProvider,
    loadingStateEventProvider,
    loadingStateEventProducer,
    epubUiNotifierEventProducer
) {

    override fun create(startSessionTime: Long) {
        // The StartRender emission is launched rather than awaited. super.create is called as soon
        // as the coroutine is scheduled, so the emission may happen after it.
        coroutineScope.launch { loadingStateEventProvider.emit(EpubLoadingState.StartRender) }
        super.create(startSessionTime)
    }

    /**
     * Non-fatal errors are ignored here. Fatal errors go to the shared base handler with the
     * user-book error description resource.
     */
    override fun onReaderError(errorStr: String, isFatal: Boolean) {
        if (isFatal) {
            onBaseReaderError(R.string.epub_reader_user_error_description)
        }
    }

    /**
     * Removal goes through inputApi.removeUserBook for this controller's UserBook.
     */
    override suspend fun removeContent() {
        inputApi.removeUserBook(book)
    }

    /**
     * The base handling runs first. After that, the position is saved synchronously on every
     * scroll event, not debounced.
     */
    override fun pageScrolled(pageData: PageData) {
        super.pageScrolled(pageData)

        // Both positions are converted with toAppData. The progress value is copied as is from the
        // page data.
        val data = UserPositionData(
            book = book,
            tagPosition = pageData.currentPosition.toAppData(),
            rootPosition = pageData.currentRootPosition.toAppData(),
            progress = pageData.readingProgress
        )

        savePositionListener.savePosition(data)
    }

    /**
     * Launched on coroutineScope, so this returns before the copy finishes.
     */
    override fun onCopyText(text: String) {
        coroutineScope.launch {
            inputApi.copyUserText(text)
        }
    }

    /**
     * The book's title and author are passed with the quote so the shared text can name its
     * source.
     */
    override fun onShareText(text: String) {
        coroutineScope.launch {
            inputApi.shareUserQuote(text, book.title, book.author)
        }
    }
}
