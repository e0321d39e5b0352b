/*
 * Builds the reader's action set for a user's own PDF and publishes it. create puts two
 * bottom-menu buttons and the back, hide and page-change callbacks into one data object and emits
 * it to two producers. Later, each callback turns a UI event into an event: sheet changes and page
 * jumps are emitted from coroutines on the reader scope, while back navigation calls the clew
 * directly.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.service.ppc.producers.ActionsEventProducer
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider
import ru.telvolin.books.reader.ui.widgets.BottomMenuAction
import ru.telvolin.books.reader.ui.widgets.BottomSheetActionContent
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

internal class UserMenuActionsController(
    private val readerScope: ComicsCoroutineScope,
    private val actionsEventProducer: ActionsEventProducer,
    private val baseActionsEventProvider: BaseActionsEventProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val clew: ComposeClew,
    private val pdfCommandsEventProvider: PdfCommandsEventProvider
) : ComicsController {

    override suspend fun create() {
        // Catalog comes first and settings second in this list, and each button holds a reference
        // to its click handler.
        val bottomMenu: List<BottomMenuAction> = listOf(
            BottomMenuAction(
                BottomSheetActionContent.DrawableActionContent(
                    ru.telvolin.books.reader.R.drawable.pdf_reader_ic_catalog,
                    ::onCatalogClicked
                )
            ),
            BottomMenuAction(
                BottomSheetActionContent.DrawableActionContent(
                    ru.telvolin.books.reader.R.drawable.pdf_reader_ic_settings,
                    ::onSettingsClicked
                )
            )
        )

        // The toolbar list is empty, so the bottom menu and the callbacks carry all the actions.
        val data = BaseActionsDataState.BaseActionsData(
            bottomMenuActions = bottomMenu,
            toolbarActions = listOf(),
            onHide = ::hideBottomSheet,
            onBackClicked = ::onBackClicked,
            onPageChanged = ::onPageChanged,
            isFull = true
        )
        // The same data object goes to both producers, the actions producer first.
        actionsEventProducer.emit(data)
        baseActionsEventProvider.emit(data)
    }

    private fun onSettingsClicked() {
        emitBottomSheetState(BottomSheetState.Settings)
    }

    private fun onCatalogClicked() {
        emitBottomSheetState(BottomSheetState.UserBottomSheets.CatalogBottomSheet)
    }

    private fun hideBottomSheet() {
        emitBottomSheetState(BottomSheetState.Hidden)
    }

    /**
     * Launching on readerScope lets these plain click callbacks return at once, while the emit
     * runs in its own coroutine.
     */
    private fun emitBottomSheetState(data: BottomSheetState) {
        readerScope.launch {
            bottomSheetStateEventProvider.emit(data)
        }
    }

    private fun onPageChanged(page: Int) {
        readerScope.launch {
            // The page number from the callback is passed on unchanged, with false as the
            // command's second argument.
            pdfCommandsEventProvider.emit(PdfCommands.GoToPage(page, false))
        }
    }

    private fun onBackClicked() {
        clew.back()
    }
}
