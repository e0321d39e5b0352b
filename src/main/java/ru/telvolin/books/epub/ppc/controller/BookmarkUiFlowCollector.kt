/*
 * Converts each emitted bookmark list into exactly one screen state and forwards it downstream. A
 * non-empty list becomes a Loaded state whose items are sorted newest first. An empty list becomes
 * an Empty state with a resource message. Each item carries callbacks that send navigation and
 * deletion back to the controller.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.bookmarks.MyEpubBookmark
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.toReaderData
import ru.telvolin.books.epub.entity.BookmarkItem
import ru.telvolin.books.epub.entity.BookmarksUiState
import ru.telvolin.books.ui.compose.utils.UiText

internal class BookmarkUiFlowCollector(
    private val collector: FlowCollector<BookmarksUiState>,
    private val controller: AppBottomSheetController
) : FlowCollector<List<MyEpubBookmark>> {

    override suspend fun emit(value: List<MyEpubBookmark>) {
        // takeIf yields null for an empty list, and that null selects the Empty branch below.
        val loadedState = value.takeIf { it.isNotEmpty() }?.let { myEpubBookmarks ->
            myEpubBookmarks.map { bookmark ->
                val position = bookmark.tagPosition?.let {
                    // A bookmark with no tag position shows page 0; otherwise the controller maps
                    // its position to a page.
                    controller.getPageForPosition(it.toReaderData())
                } ?: 0
                BookmarkItem(
                    description = bookmark.chapterName,
                    value = bookmark.text,
                    timeStamp = bookmark.updateTime,
                    page = position,
                    goToThis = { controller.goToBookmark(bookmark, it) },
                    delete = { controller.removeBookmark(bookmark) }
                )
            }.sortedByDescending { it.timeStamp }.let { BookmarksUiState.Loaded(bookmarks = it) }
        }

        val newState = loadedState ?: BookmarksUiState.Empty(
            UiText.ResourceText(R.string.epub_reader_bookmarks_empty_description)
        )

        collector.emit(newState)
    }

}
