/*
 * Chooses which bookmarks state stream a collector receives, based on the open-bookmarks and
 * authorization flags, and forwards every value of the chosen flow through emitAll. It delegates
 * to the controller's bookmark flow only when both flags are true. Otherwise it emits a single
 * Empty state with an explanatory text resource.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.entity.BookmarksUiState
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Переключение Flow закладок в зависимости от авторизации.
 */
internal class BookmarksFlowSwitch(
    private val controller: AppBottomSheetController
) : suspend (FlowCollector<BookmarksUiState>, Pair<Boolean, Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BookmarksUiState>, flags: Pair<Boolean, Boolean>) {
        // The first element is isOpenBookmarks and the second is isAuthorized.
        val (isOpenBookmarks, isAuthorized) = flags

        collector.emitAll(
            if (isAuthorized && isOpenBookmarks) {
                controller.bookmarkToUiFlow()
            } else if (!isOpenBookmarks) {
                flowOf(BookmarksUiState.Empty(UiText.ResourceText(R.string.epub_reader_bookmarks_no_full_description)))
            } else {
                flowOf(BookmarksUiState.Empty(UiText.ResourceText(R.string.epub_reader_bookmarks_unauthorized_description)))
            }
        )
    }
}
