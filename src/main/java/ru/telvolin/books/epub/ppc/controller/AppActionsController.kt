/*
 * Builds the EPUB reader's toolbar and bottom menu buttons and keeps the bookmark button in step
 * with the page being shown. create starts two coroutines in the shared EpubCoroutineScope. The
 * first merges the parts, the current page, the bookmark states for this content and a local
 * animation flag into one bookmark state, then rebuilds the bottom menu on each distinct change.
 * The second sets the animation flag when a bookmark Add event arrives, and the catalog button's
 * onAnimationEnd clears it again. A bookmark click first passes a full-state check and a login
 * check, and only then emits an Add or Remove event.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.bookmarks.EpubBookmark
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.toReaderData
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsEventProducer
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsEventProducer
import ru.telvolin.books.epub.ppc.provider.BookmarksEvent
import ru.telvolin.books.epub.ppc.provider.BookmarksEventProvider
import ru.telvolin.books.epub.ppc.provider.BookmarksObserveProvider
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommand
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandEventProvider
import ru.telvolin.books.epub.ppc.provider.PartsStateObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.epub.widgets.BottomMenuAction
import ru.telvolin.books.epub.widgets.BottomSheetActionContent
import ru.telvolin.books.reader.ui.widgets.ToolbarAction
import ru.telvolin.books.favorites.BookmarkUtils
import ru.telvolin.books.favorites.EpubPart
import ru.telvolin.books.favorites.PageData
import ru.telvolin.books.ui.R as DrawableR
import ru.telvolin.books.ui.compose.utils.UiText

@Suppress("LongParameterList")
class AppActionsController(
    private val content: MediaContentWithAuthors,
    private val coroutineScope: EpubCoroutineScope,
    private val pageDataObserveProvider: PageDataObserveProvider,
    private val epubBookmarksService: EpubBookmarksService,
    private val toolbarActionsEventProducer: ToolbarActionsEventProducer,
    private val bottomMenuActionsEventProducer: BottomMenuActionsEventProducer,
    private val menuStateEventProvider: MenuStateEventProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val fullObserveProvider: FullObserveProvider,
    private val loginProvider: LoginObserveProvider,
    private val inputApi: EpubInputApi,
    private val partsStateObserveProvider: PartsStateObserveProvider,
    private val parallelReadingCommandEventProvider: ParallelReadingCommandEventProvider,
    private val epubMenuStateEventProvider: MenuStateEventProvider,
    private val bookmarksEventProvider: BookmarksEventProvider,
    private val bookmarksObserveProvider: BookmarksObserveProvider
) : Controller {
    /**
     * Shared by both coroutines: Add events set it true, the catalog button's onAnimationEnd sets
     * it false, and each change flows through combine so the menu is rebuilt with the new
     * isAnimationRunning value.
     */
    private val animationState = MutableStateFlow(false)

    /**
     * The toolbar is set right away, while the bottom menu is set on the first emission of the
     * first collector, which is the onStart value.
     */
    override fun create(startSessionTime: Long) {
        coroutineScope.launch {
            // combine emits only after all four sources have emitted at least once. The onStart
            // below gives the menu a NONE, not-animating state until then.
            combine(
                partsStateObserveProvider.partsState,
                pageDataObserveProvider.pageDataState,
                epubBookmarksService.observeBookmarksForContentWithProgress(content.id),
                animationState
            ) { parts, page, bm, isAnimationRunning ->
                if (page == null) WishState.NONE to isAnimationRunning
                else {
                    // bm is a map from bookmark to WishState, and the filter keeps only bookmarks
                    // on the visible page. The values may repeat. For example, [ADDED,
                    // IN_PROGRESS] gives ADDED, [IN_PROGRESS, NONE] gives IN_PROGRESS, a single
                    // value is used as it is, and an empty result gives NONE.
                    bm.toList()
                        .filter { validateBookMarkForCurrentPage(parts, page, it.first) }
                        .toMap().values
                        .let { list ->
                            val state = when (true) {
                                (list.size == 1) -> list.first()
                                (list.contains(WishState.ADDED)) -> WishState.ADDED
                                (list.contains(WishState.IN_PROGRESS)) -> WishState.IN_PROGRESS
                                else -> WishState.NONE
                            }
                            // The flag travels with the state, so distinctUntilChanged lets a
                            // change in either one trigger a rebuild.
                            state to isAnimationRunning
                        }
                }
            }
                .onStart { emit(WishState.NONE to false) }
                .distinctUntilChanged()
                .collect { (bookMarkState, isAnimationRunning) -> setBottomMenuActions(bookMarkState, isAnimationRunning) }
        }

        // Only Add events start the animation. Remove events leave the flag as it is.
        coroutineScope.launch {
            bookmarksObserveProvider.flow
                .filter { it == BookmarksEvent.Add }
                .collect { animationState.value = true }
        }

        // The toolbar list is built once per create and does not react to later state. The
        // parallel-reading button comes first, but only when inputApi reports that the feature is
        // enabled.
        toolbarActionsEventProducer.setToolbarActions(buildList {
            if (inputApi.isParallelReadingEnabled()) {
                add(ToolbarAction(
                    drawableRes = R.drawable.epub_reader_ic_parallel_btn_image,
                    onClick = {
                        coroutineScope.launch {
                            // The toolbar closes the menu through epubMenuStateEventProvider,
                            // while the bottom menu buttons use menuStateEventProvider. These are
                            // two separate constructor parameters.
                            epubMenuStateEventProvider.closeMenu()
                            // This emits from a launched coroutine, so the click handler returns
                            // at once and the menu is closed before START is sent.
                            parallelReadingCommandEventProvider.emit(ParallelReadingCommand.START)
                        }
                    }
                ))
            }
            // The content menu button is always present, whatever inputApi reports.
            add(
                ToolbarAction(
                    drawableRes = DrawableR.drawable.ic_content_menu,
                    onClick = {
                        epubMenuStateEventProvider.closeMenu()
                        bottomSheetStateEventProvider
                            .setBottomSheetState(EpubBottomSheetState.AppBottomSheets.ContentBottomSheet)
                    }
                )
            )
        })
    }

    /**
     * All four buttons are recreated on every call. Only the catalog button, through
     * isAnimationRunning, and the bookmark button, through bookmarkState, depend on the arguments;
     * the other two are the same each time.
     */
    private fun setBottomMenuActions(bookmarkState: WishState, isAnimationRunning: Boolean) {
        bottomMenuActionsEventProducer
            .setBottomMenuActions(
                listOf(
                    BottomMenuAction(
                        content = BottomSheetActionContent.CatalogActionContent(
                            drawableRes = R.drawable.epub_reader_ic_catalog,
                            isAnimationRunning = isAnimationRunning,
                            onClick = {
                                menuStateEventProvider.closeMenu()
                                bottomSheetStateEventProvider
                                    .setBottomSheetState(
                                        EpubBottomSheetState.AppBottomSheets.CatalogBottomSheet(false)
                                    )
                            },
                            onAnimationEnd = {
                                animationState.value = false
                            }
                        )
                    ),
                    BottomMenuAction(
                        content = BottomSheetActionContent.DrawableActionContent(
                            drawableRes = R.drawable.epub_reader_ic_settings,
                            onClick = {
                                menuStateEventProvider.closeMenu()
                                bottomSheetStateEventProvider
                                    .setBottomSheetState(EpubBottomSheetState.SettingsBottomSheet)
                            }
                        )
                    ),
                    BottomMenuAction(
                        content = BottomSheetActionContent.DrawableActionContent(
                            drawableRes = R.drawable.epub_reader_ic_quotebook,
                            onClick = {
                                menuStateEventProvider.closeMenu()
                                bottomSheetStateEventProvider.setBottomSheetState(
                                    EpubBottomSheetState.AppBottomSheets.QuotesBottomSheet
                                )
                            }
                        )
                    ),
                    BottomMenuAction(
                        content = BottomSheetActionContent.BookMarksActionContent(
                            bookMarkState = bookmarkState,
                            onClick = ::onBookMarksClick
                        )
                    )
                )
            )
    }

    /**
     * isAdd comes from the bookmark button. The checks run in order: full state, then login. The
     * first check that fails sends an Info notification and ends the coroutine without emitting
     * any bookmark event.
     */
    private fun onBookMarksClick(isAdd: Boolean) {
        coroutineScope.launch {
            // This reads the current value of isFullState once, without waiting for it to change.
            if (!fullObserveProvider.isFullState.value) {
                inputApi.sendNotification(
                    Notification.Info(
                        description = UiText.ResourceText(R.string.epub_reader_bookmarks_no_full_description)
                    )
                )
                return@launch
            }
            // first() suspends until the login flow emits, then reads that single value.
            val isAuth = loginProvider.flow.first()
            if (!isAuth) {
                inputApi.sendNotification(
                    Notification.Info(
                        description = UiText.ResourceText(R.string.epub_reader_bookmarks_unauthorized_description)
                    )
                )
                return@launch
            }
            if (isAdd) {
                // Emitting Add also drives animationState through the second collector in create.
                bookmarksEventProvider.emit(BookmarksEvent.Add)
                return@launch
            }

            deleteBookmark()
        }
    }

    private suspend fun deleteBookmark() {
        // Without page data there is no visible range, so no Remove event is sent.
        val pageData = pageDataObserveProvider.pageDataState.value ?: return
        val parts = partsStateObserveProvider.partsState.value
        // This takes one snapshot of the bookmark states. Only ADDED bookmarks on the current page
        // are collected, and Remove is emitted with that list even when it is empty.
        epubBookmarksService.observeBookmarksForContentWithProgress(content.id)
            .first()
            .filter { it.value == WishState.ADDED }
            .keys
            .filter { validateBookMarkForCurrentPage(parts, pageData, it) }
            .let {
                bookmarksEventProvider.emit(BookmarksEvent.Remove(it))
            }
    }

    /**
     * This filter is shared by the combine in create and by deleteBookmark, so the button state
     * and the delete action decide "on this page" the same way.
     */
    private fun validateBookMarkForCurrentPage(
        parts: List<EpubPart>,
        pageData: PageData,
        bookmark: EpubBookmark
    ): Boolean {
        val startPosition = pageData.startVisiblePosition
        val endPosition = pageData.endVisiblePosition
        // A bookmark without a tagPosition is never treated as being on the current page.
        val bookmarkPosition = bookmark.tagPosition?.let { it.toReaderData() } ?: return false

        // The start and end visible positions are passed as currentPagePos and nextPagePos, so the
        // page range comes from pageData alone.
        return BookmarkUtils.validateBookMarkForCurrentPage(
            parts = parts,
            currentPagePos = startPosition,
            nextPagePos = endPosition,
            bookmarkPos = bookmarkPosition
        )
    }

}
