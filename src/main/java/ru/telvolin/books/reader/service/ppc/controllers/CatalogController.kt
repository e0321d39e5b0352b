/*
 * Turns reading-position updates into catalog data and handles the catalog's clicks. create
 * collects the position flow and, for each non-null value, emits a CatalogData with the content
 * title, that position and two callbacks bound to this controller. The catalog calls those
 * callbacks later. Each callback emits events that hide the bottom sheet. A page click also moves
 * the PDF, logs analytics and hides the reader menu.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.entity.ReaderMenuUiState
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsActionProvider
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsEvent
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.CatalogEventProvider
import ru.telvolin.books.reader.service.ppc.providers.MenuStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider
import ru.telvolin.books.reader.ui.widgets.catalog.base.CatalogData
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

@StabilityInferred(parameters = 0)
internal class CatalogController(
    private val positionObserveProvider: PositionObserveProvider,
    private val catalogEventProvider: CatalogEventProvider,
    private val readerScope: ComicsCoroutineScope,
    private val menuStateEventProvider: MenuStateEventProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val content: MediaContentWithAuthors,
    private val pdfCommandsEventProvider: PdfCommandsEventProvider,
    private val appAnalyticsActionProvider: AppAnalyticsActionProvider,
) : ComicsController {

    override suspend fun create() {
        // coroutineScope keeps create suspended until the launched collector finishes, so the
        // caller waits on it.
        coroutineScope {
            launch {
                // Null states are dropped, and each other position produces a fresh catalog
                // emission.
                positionObserveProvider.state.filterNotNull().collect {
                    catalogEventProvider.emit(
                        CatalogData(
                            contentName = content.title,
                            position = it.position,
                            onHideClicked = ::onHideClicked,
                            onPageClicked = ::onPageClick,
                        )
                    )
                }
            }
        }
    }

    /**
     * Both callbacks are plain functions, so they launch in readerScope to call the suspending
     * emits.
     */
    private fun onHideClicked() {
        readerScope.launch {
            bottomSheetStateEventProvider.emit(BottomSheetState.Hidden)
        }
    }

    private fun onPageClick(page: Int) {
        readerScope.launch {
            // These emits run one after another in one coroutine: the page jump goes out before
            // analytics, then the sheet and the menu are hidden.
            pdfCommandsEventProvider.emit(PdfCommands.GoToPage(page))
            appAnalyticsActionProvider.emit(AppAnalyticsEvent.OnCatalogChapterClick)
            bottomSheetStateEventProvider.emit(BottomSheetState.Hidden)
            menuStateEventProvider.emit(ReaderMenuUiState.HIDDEN)
        }
    }
}
