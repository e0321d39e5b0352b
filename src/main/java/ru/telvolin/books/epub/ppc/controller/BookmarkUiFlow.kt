/*
 * Turns a flow of bookmark lists into a cold flow of bookmark screen states, handing each list to
 * BookmarkUiFlowCollector for conversion.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.bookmarks.MyEpubBookmark
import ru.telvolin.books.epub.entity.BookmarksUiState

internal class BookmarkUiFlow(
    private val sourceFlow: Flow<List<MyEpubBookmark>>,
    private val controller: AppBottomSheetController
) : Flow<BookmarksUiState> {

    override suspend fun collect(collector: FlowCollector<BookmarksUiState>) {
        // Each collect call subscribes to the source again with a fresh converter.
        sourceFlow.collect(BookmarkUiFlowCollector(collector, controller))
    }

}
