/*
 * Turns bookmark events from the reader into bookmark storage changes and navigation commands for
 * one content item. create() collects the bookmark event flow and passes each event to a helper.
 * Adding and removing go through the bookmarks service, keyed by the content id and the current
 * page from the position provider. Navigation emits page, bottom sheet and menu events to their
 * providers. Events are handled one at a time, so a suspending handler holds back later ones.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService
import ru.telvolin.books.entity.pojo.bookmarks.MyPdfBookmark
import ru.telvolin.books.entity.pojo.bookmarks.PdfBookmark
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.entity.ReaderMenuUiState
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEvent
import ru.telvolin.books.reader.service.ppc.providers.BookmarksObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.MenuStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider

internal class BookmarksController(
    private val content: MediaContentWithAuthors,
    private val positionObserveProvider: PositionObserveProvider,
    private val bookmarksObserveProvider: BookmarksObserveProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val pdfCommandsEventProvider: PdfCommandsEventProvider,
    private val menuStateEventProvider: MenuStateEventProvider,
    private val inputApi: ComicsReaderInputApi,
    private val pdfBookmarksService: PdfBookmarksService
) : ComicsController {

    /**
     * Suspends as long as the event flow keeps collecting, because coroutineScope waits for its
     * launched child; cancelling the calling coroutine is what stops it.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                bookmarksObserveProvider.flow.collect {
                    when (it) {
                        is BookmarksEvent.Add -> addBookmark()
                        is BookmarksEvent.GoToBookmark -> goToBookmark(it.bookmark)
                        is BookmarksEvent.Remove -> getBookmark()?.let { bookmark ->
                            pdfBookmarksService.remove(bookmark)
                        }

                        is BookmarksEvent.RemoveOnCatalog -> pdfBookmarksService.remove(it.bookmark.toPdfBookmark())
                        is BookmarksEvent.GoToBookmarksScreen -> {}
                        is BookmarksEvent.GoToBookmarksScreenOnAS -> {
                            goToBookmarksScreen()
                        }
                    }
                }
            }
        }
    }

    /**
     * Bookmarks the current page, or page 0 when no position has been reported; the id is passed
     * as 0 and the content id ties the bookmark to this item.
     */
    private fun addBookmark() {
        val currentPage = positionObserveProvider.state.value?.position?.page ?: 0
        val pdfBookmark = PdfBookmark(
            0,
            content.id,
            currentPage
        )
        pdfBookmarksService.add(pdfBookmark)
    }

    /**
     * Reads only the first snapshot of this content's bookmarks and returns the one on the current
     * page (0 without a position); null when none matches, so Remove does nothing.
     */
    private suspend fun getBookmark(): PdfBookmark? {
        return pdfBookmarksService.observeBookmarksForContent(content.id)
            .first()
            .firstOrNull { pdfBookmark ->
                val currentPage = positionObserveProvider.state.value?.position?.page ?: 0
                pdfBookmark.page == currentPage
            }?.toPdfBookmark()
    }

    /**
     * Jumps to the bookmark's page, then hides the bottom sheet and the menu.
     */
    private suspend fun goToBookmark(bookmark: MyPdfBookmark) {
        pdfCommandsEventProvider.emit(PdfCommands.GoToPage(bookmark.page))
        bottomSheetStateEventProvider.emit(BottomSheetState.Hidden)
        menuStateEventProvider.emit(ReaderMenuUiState.HIDDEN)
    }

    /**
     * While this waits 500 ms between hiding and opening the catalog sheet, no other bookmark
     * event is handled.
     */
    private suspend fun goToBookmarksScreen() {
        bottomSheetStateEventProvider.emit(BottomSheetState.Hidden)
        delay(500)
        bottomSheetStateEventProvider.emit(
            BottomSheetState.AppBottomSheets.CatalogBottomSheet(
                true
            )
        )
    }
}
