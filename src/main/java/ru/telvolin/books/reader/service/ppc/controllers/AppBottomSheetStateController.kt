/*
 * Builds the UI state flows for the reader's app-level bottom sheets: a catalog sheet paired with
 * a bookmarks list, and an actions sheet. For the catalog sheet, non-null catalog data is combined
 * with a bookmarks state that depends on the login and full-access flags. Stored bookmarks for
 * this content are read only when both flags are true. The callbacks placed in the UI state do not
 * act directly; each one launches a coroutine in the shared scope that emits an event to the
 * bookmarks event provider. User bottom sheets always map to the hidden state.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService
import ru.telvolin.books.entity.pojo.bookmarks.MyPdfBookmark
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.R
import ru.telvolin.books.reader.entity.BookmarkItem
import ru.telvolin.books.reader.entity.BookmarksUiState
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateEventProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderBottomSheetUiState
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetState
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEvent
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEventProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.CatalogObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsObserveProvider
import ru.telvolin.books.reader.utils.ComicsCoroutineScope
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * The controller is tied to one content item, and bookmark lookups use that item's id.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class AppBottomSheetStateController(
    bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    bottomSheetStateEventProducer: BottomSheetStateEventProducer,
    pdfSettingsObserveProvider: PdfSettingsObserveProvider,
    private val actionsBottomSheetObserveProvider: ActionsBottomSheetObserveProvider,
    private val catalogObserveProvider: CatalogObserveProvider,
    private val loginProvider: LoginObserveProvider,
    private val fullObserveProvider: FullObserveProvider,
    private val coroutineScope: ComicsCoroutineScope,
    private val pdfBookmarksService: PdfBookmarksService,
    private val content: MediaContentWithAuthors,
    private val bookmarksEventProvider: BookmarksEventProvider,
) : BottomSheetStateController(
    bottomSheetStateObserveProvider,
    bottomSheetStateEventProducer,
    pdfSettingsObserveProvider,
) {
    override fun getAppBottomSheetUiState(
        state: BottomSheetState.AppBottomSheets,
    ): Flow<ReaderBottomSheetUiState> {
        // The when is used as an expression, so it must cover every AppBottomSheets case; a new
        // sheet type needs its own branch here.
        return when (state) {
            is BottomSheetState.AppBottomSheets.CatalogBottomSheet -> {
                // combine emits only after both sources have emitted, so the catalog sheet appears
                // once catalog data is non-null. The bookmarks flow starts at Loading and never
                // holds it back. isOpenBookmarks is copied from the requested state each time.
                combine(
                    catalogObserveProvider.state.filterNotNull(),
                    getBookmarksUiStateFlow(),
                ) { data, bookmarksState ->
                    ReaderBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet(
                        catalogData = data,
                        isOpenBookmarks = state.isOpenBookmarks,
                        bookmarksState = bookmarksState,
                        goToBookmarkScreen = ::goToBookmarkScreen,
                    )
                }
            }
            is BottomSheetState.AppBottomSheets.ActionsSheet -> {
                // Other ActionsBottomSheetState values are filtered out, so they produce no new
                // sheet state here.
                actionsBottomSheetObserveProvider.state.filterIsInstance<ActionsBottomSheetState.Actions>().map {
                    ReaderBottomSheetUiState.AppBottomSheetUiState.ActionsBottomSheet(actionsData = it.actionSheetData)
                }
            }
        }
    }

    private fun bookmarkToUiFlow(): Flow<BookmarksUiState> {
        return pdfBookmarksService
            .observeBookmarksForContent(content.id)
            .filterNotNull()
            .map { bookmarks ->
                val sortedBookmarks = bookmarks.sortedBy { it.updateTime }.takeIf { it.isNotEmpty() }
                sortedBookmarks?.let {
                    BookmarksUiState.Loaded(
                        list = sortedBookmarks.mapIndexed { index, bookmark ->
                            BookmarkItem(
                                text = UiText.ResourceText(R.string.pdf_reader_bookmark_item_title, index + 1),
                                timeStamp = bookmark.updateTime,
                                page = bookmark.page,
                                goToBookmark = { isFromSwipe ->
                                    goToBookmark(bookmark, isFromSwipe)
                                },
                                removeBookmark = {
                                    removeBookmark(bookmark)
                                },
                            )
                        },
                    )
                } ?: BookmarksUiState.Empty(
                    text = UiText.ResourceText(R.string.pdf_reader_bookmarks_empty_description),
                )
            }
    }

    /**
     * Every user sheet yields a single Hidden emission.
     */
    override fun getUserBottomSheetUiState(
        state: BottomSheetState.UserBottomSheets,
    ): Flow<ReaderBottomSheetUiState> {
        return flowOf(ReaderBottomSheetUiState.Hidden)
    }

    /**
     * Each call builds a new StateFlow. WhileSubscribed starts the upstream on the first collector
     * and stops it when the last one leaves, and Loading is shown until the first result.
     * flatMapLatest cancels the previous inner flow when either flag changes, so a logout stops
     * the bookmark observation.
     */
    private fun getBookmarksUiStateFlow(): StateFlow<BookmarksUiState> {
        return loginProvider.state.filterNotNull().combine(fullObserveProvider.state) { isLogged, isFull ->
            isLogged to isFull
        }.flatMapLatest { (isLogged, isFull) ->
            when {
                // Without full access, the no-full message wins whatever the login state. The
                // unauthorized message appears only for a logged-out user who has full access.
                isFull && isLogged -> {
                    bookmarkToUiFlow()
                }
                !isFull -> {
                    flowOf(
                        BookmarksUiState.Empty(
                            text = UiText.ResourceText(R.string.pdf_reader_bookmarks_no_full_description),
                        ),
                    )
                }
                else -> {
                    flowOf(
                        BookmarksUiState.Empty(
                            text = UiText.ResourceText(R.string.pdf_reader_bookmarks_unauthorized_description),
                        ),
                    )
                }
            }
        }.stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(),
            BookmarksUiState.Loading,
        )
    }

    /**
     * launch returns at once, so the UI callback never suspends; the event is emitted later in the
     * shared scope.
     */
    private fun goToBookmark(bookmark: MyPdfBookmark, isFromSwipe: Boolean) {
        coroutineScope.launch {
            bookmarksEventProvider.emit(BookmarksEvent.GoToBookmark(bookmark, isFromSwipe))
        }
    }

    /**
     * Removal is only requested here, as a RemoveOnCatalog event; the bookmark list changes when
     * the service's flow emits again.
     */
    private fun removeBookmark(bookmark: MyPdfBookmark) {
        coroutineScope.launch {
            bookmarksEventProvider.emit(BookmarksEvent.RemoveOnCatalog(bookmark))
        }
    }

    /**
     * isFromCatalog is passed through unchanged inside the emitted event.
     */
    private fun goToBookmarkScreen(isFromCatalog: Boolean) {
        coroutineScope.launch {
            bookmarksEventProvider.emit(BookmarksEvent.GoToBookmarksScreen(isFromCatalog))
        }
    }
}
