/*
 * Feeds the catalog widget for a user book by turning each non-null reading position into catalog
 * data. That data carries the book title, the current position and two callbacks. The callbacks
 * launch on the reader scope rather than in the collecting coroutine. A page click jumps the PDF,
 * logs analytics and then hides both the bottom sheet and the menu.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.entity.ReaderMenuUiState
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.CatalogEventProvider
import ru.telvolin.books.reader.service.ppc.providers.MenuStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider
import ru.telvolin.books.reader.ui.widgets.catalog.base.CatalogData
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

internal class UserCatalogController(
    private val positionObserveProvider: PositionObserveProvider,
    private val catalogEventProvider: CatalogEventProvider,
    private val readerScope: ComicsCoroutineScope,
    private val menuStateEventProvider: MenuStateEventProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val content: UserBook,
    private val pdfCommandsEventProvider: PdfCommandsEventProvider,
    private val analyticsApi: ComicsReaderAnalyticsApi,
) : ComicsController {

    override suspend fun create() {
        // coroutineScope keeps create suspended while the position collection runs, so it returns
        // only when that collection ends or is cancelled.
        coroutineScope {
            launch {
                positionObserveProvider.state
                    .filterNotNull()
                    .collect { direction ->
                        catalogEventProvider.emit(
                            CatalogData(
                                content.title,
                                direction.position,
                                ::onHideClicked,
                                ::onPageClick,
                            ),
                        )
                    }
            }
        }
    }

    /**
     * Closing the catalog only hides the bottom sheet and leaves the reader menu as it is.
     */
    private fun onHideClicked() {
        readerScope.launch {
            bottomSheetStateEventProvider.emit(BottomSheetState.Hidden)
        }
    }

    private fun onPageClick(page: Int) {
        readerScope.launch {
            // The page number is passed through unchanged. Navigation is emitted before the sheet
            // and menu are hidden, and since each emit may suspend, later steps wait for earlier
            // ones.
            pdfCommandsEventProvider.emit(PdfCommands.GoToPage(page, false))
            analyticsApi.onOwnCatalogChapterClick()
            bottomSheetStateEventProvider.emit(BottomSheetState.Hidden)
            menuStateEventProvider.emit(ReaderMenuUiState.HIDDEN)
        }
    }
}
