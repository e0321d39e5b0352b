/*
 * Builds the catalog sheet UI state from the latest chapters and bookmarks states. It takes the
 * title from the controller's content and the isOpenBookmarks flag from the sheet state supplied
 * at construction. It also attaches a callback that routes bookmark-screen navigation back through
 * the same controller.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.epub.entity.BookmarksUiState
import ru.telvolin.books.epub.entity.ChaptersUiState
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState

/**
 * Маппер для создания [EpubBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet].
 */
internal class CatalogBottomSheetMapper(
    private val controller: AppBottomSheetController,
    private val sheets: EpubBottomSheetState.AppBottomSheets
) : suspend (ChaptersUiState, BookmarksUiState) -> EpubBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet {
    override suspend fun invoke(
        chaptersState: ChaptersUiState,
        bookmarksState: BookmarksUiState
    ): EpubBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet {
        return EpubBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet(
            title = controller.content.title,
            isOpenBookmarks = (sheets as EpubBottomSheetState.AppBottomSheets.CatalogBottomSheet).isOpenBookmarks,
            chapters = chaptersState,
            bookmarks = bookmarksState,
            goToBookmarkScreen = GoToBookmarkScreenCallback(controller)
        )
    }
}
