/*
 * Builds the PDF reader's bottom menu and toolbar actions and publishes them again whenever the
 * current page's bookmark state or the catalog animation flag changes. create combines the
 * content's bookmarks, the current position and a local animation flag into a pair, and each
 * distinct pair becomes one BaseActionsData sent to two producers. The click callbacks inside that
 * data lead back into this controller, which emits bottom-sheet states, page commands or bookmark
 * events on the reader scope. A bookmark Add event turns the animation flag on and the catalog
 * button's animation-end callback turns it off, and each change rebuilds the menu.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.R
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.di.api.DownloadServiceApi
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.entity.ReaderMenuUiState
import ru.telvolin.books.reader.service.ppc.producers.ActionsEventProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEvent
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BookmarksObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.MenuStateActionProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider
import ru.telvolin.books.reader.ui.widgets.BottomMenuAction
import ru.telvolin.books.reader.ui.widgets.BottomSheetActionContent
import ru.telvolin.books.reader.ui.widgets.ToolbarAction
import ru.telvolin.books.reader.utils.ComicsCoroutineScope
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.R as uiR

/**
 * Delegating CoroutineScope to readerScope means the bare launch in onBookmarkClicked runs on the
 * same scope as the explicit readerScope.launch calls.
 */
internal class MenuActionsController(
    private val readerScope: ComicsCoroutineScope,
    private val actionsEventProducer: ActionsEventProducer,
    private val baseActionsEventProvider: BaseActionsEventProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val readerStateObserveProvider: ReaderStateObserveProvider,
    private val downloadServiceApi: DownloadServiceApi,
    private val comicsReaderInputApi: ComicsReaderInputApi,
    private val clew: ComposeClew,
    private val content: MediaContentWithAuthors,
    private val pdfCommandsEventProvider: PdfCommandsEventProvider,
    private val fullObserveProvider: FullObserveProvider,
    private val positionObserveProvider: PositionObserveProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val menuStateActionProvider: MenuStateActionProvider,
    private val bookmarksEventProvider: BookmarksEventProvider,
    private val bookmarksObserveProvider: BookmarksObserveProvider,
    private val pdfBookmarksService: PdfBookmarksService,
) : ComicsController, CoroutineScope by readerScope {

    /**
     * Starts false, is set true by each bookmark Add event and is reset to false by the catalog
     * action's onAnimationEnd, so one add plays the catalog animation once.
     */
    private val animationState = MutableStateFlow(false)

    /**
     * Because coroutineScope waits for its children, create does not return until both launched
     * collectors finish.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                // combine emits only after all three sources have emitted once; the onStart below
                // gives an initial NONE and false pair so the menu is published before that.
                combine(
                    pdfBookmarksService.observeBookmarksForContentWithProgress(content.id),
                    positionObserveProvider.state,
                    animationState
                ) { map, currentPosition, isAnimationRunning ->
                    val state = map
                        .filter { (bookmark, _) ->
                            val position = currentPosition?.position
                            // A null position matches no bookmark. If no entry or more than one
                            // entry is left, singleOrNull yields null and the state falls back to
                            // NONE; with bookmarks on pages 3 and 7 and position page 7, the page
                            // 7 entry's value is used.
                            position != null && bookmark.page == position.page
                        }
                        .values
                        .singleOrNull()
                        ?: WishState.NONE

                    // Pairing the values lets distinctUntilChanged drop repeats: moving from one
                    // unbookmarked page to another gives NONE and false again, so the menu is not
                    // rebuilt.
                    return@combine state to isAnimationRunning
                }
                    .onStart { emit(WishState.NONE to false) }
                    .distinctUntilChanged()
                    .collect { (state, isAnimationRunning) ->
                        setBottomMenuActions(state, isAnimationRunning)
                    }
            }
            // Runs in its own coroutine because the collect above suspends its coroutine.
            launch {
                // Only Add events start the animation; Remove events leave the flag unchanged.
                bookmarksObserveProvider.flow.filter { it == BookmarksEvent.Add }.collect {
                    animationState.value = true
                }
            }
        }
    }

    /**
     * Bottom actions are built in a fixed order: catalog, then settings, then bookmarks, followed
     * by a single toolbar action. The callbacks are function references back into this controller.
     */
    private suspend fun setBottomMenuActions(bookmarkState: WishState, isAnimationRunning: Boolean) {
        val bottomMenuActions = listOf(
            BottomMenuAction(
                content = BottomSheetActionContent.CatalogActionContent(
                    drawableRes = R.drawable.pdf_reader_ic_catalog,
                    isAnimationRunning = isAnimationRunning,
                    onClick = ::onCatalogClicked,
                    onAnimationEnd = { animationState.value = false },
                ),
            ),
            BottomMenuAction(
                content = BottomSheetActionContent.DrawableActionContent(
                    drawableRes = R.drawable.pdf_reader_ic_settings,
                    onClick = ::onSettingsClicked,
                ),
            ),
            BottomMenuAction(
                content = BottomSheetActionContent.BookMarksActionContent(
                    bookMarkState = bookmarkState,
                    onClick = ::onBookmarkClicked,
                ),
            ),
        )

        val toolbarActions = listOf(
            ToolbarAction(
                drawableRes = uiR.drawable.ic_content_menu,
                onClick = ::onActionsClicked,
            )
        )

        // isFull is read once, at build time. fullObserveProvider is not one of the combined
        // sources, so a change in access shows up only at the next rebuild.
        val baseActionsEvent = BaseActionsDataState.BaseActionsData(
            bottomMenuActions = bottomMenuActions,
            toolbarActions = toolbarActions,
            onHide = ::hideBottomSheet,
            onBackClicked = ::onBackClicked,
            onPageChanged = ::onPageChanged,
            isFull = fullObserveProvider.state.value
        )

        // The same object goes to both receivers, actionsEventProducer first.
        actionsEventProducer.emit(baseActionsEvent)
        baseActionsEventProvider.emit(baseActionsEvent)
    }

    private fun onSettingsClicked() {
        emitBottomSheetState(BottomSheetState.Settings)
    }

    /**
     * Checks run in order, full access first and login second. A failed check sends an info
     * notification and returns without any bookmark event. An Add passed on here also starts the
     * catalog animation through create's second collector.
     */
    private fun onBookmarkClicked(isAdd: Boolean) {
        launch {
            val hasFullAccess = fullObserveProvider.state.value
            if (!hasFullAccess) {
                comicsReaderInputApi.sendNotification(
                    Notification.Info(
                        description = UiText.ResourceText(
                            R.string.pdf_reader_bookmarks_no_full_description
                        ),
                    )
                )
                return@launch
            }
            // first() takes the login flow's current value, or waits for its first one, rather
            // than collecting it.
            val isUserLoggedIn = loginObserveProvider.state.first()
            if (!isUserLoggedIn) {
                comicsReaderInputApi.sendNotification(
                    Notification.Info(
                        description = UiText.ResourceText(
                            R.string.pdf_reader_bookmarks_unauthorized_description
                        ),
                    )
                )
                return@launch
            }

            if (isAdd) bookmarksEventProvider.emit(BookmarksEvent.Add)
            else bookmarksEventProvider.emit(BookmarksEvent.Remove)
        }
    }

    private fun onCatalogClicked() {
        // The catalog sheet is always opened on its non-bookmark view from here.
        emitBottomSheetState(
            BottomSheetState.AppBottomSheets.CatalogBottomSheet(isOpenBookmarks = false)
        )
    }

    private fun hideBottomSheet() {
        emitBottomSheetState(BottomSheetState.Hidden)
    }

    private fun onActionsClicked() {
        emitBottomSheetState(BottomSheetState.AppBottomSheets.ActionsSheet)
    }

    /**
     * Every sheet change hides the reader menu first and then emits the sheet state, in that order
     * within one coroutine.
     */
    private fun emitBottomSheetState(bottomSheetState: BottomSheetState) {
        readerScope.launch {
            menuStateActionProvider.emit(ReaderMenuUiState.HIDDEN)
            bottomSheetStateEventProvider.emit(bottomSheetState)
        }
    }

    /**
     * pageNumber is passed unchanged as pageIndex, with no range check here.
     */
    private fun onPageChanged(pageNumber: Int) {
        readerScope.launch {
            pdfCommandsEventProvider.emit(
                PdfCommands.GoToPage(
                    pageIndex = pageNumber,
                )
            )
        }
    }

    /**
     * Download cancelling and file deletion happen only while the reader is still Loading; in any
     * other state the coroutine ends at once.
     */
    private fun onBackClicked() {
        readerScope.launch {
            val readerState = readerStateObserveProvider.state.value
            if (readerState !is ReaderState.Loading) return@launch
            downloadServiceApi.cancelDownload(content)
            downloadServiceApi.deleteFileFromStorage(content)
        }
        // Navigation back is not held until the launched cleanup finishes, so it runs while that
        // coroutine may still be pending.
        clew.back()
    }
}
