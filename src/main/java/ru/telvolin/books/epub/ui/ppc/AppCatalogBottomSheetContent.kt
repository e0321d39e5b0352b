/*
 * Renders the app catalog sheet. It casts the wrapped state to the app CatalogBottomSheet variant
 * and passes that state's title, bookmarks flag, chapter and bookmark states and bookmark
 * navigation callback to AppCatalogContent.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.runtime.Composable
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ui.screens.catalog.app.AppCatalogContent

@JvmInline
internal value class AppCatalogBottomSheetContent(val bottomSheetState: EpubBottomSheetUiState) {
    @Composable
    fun Content(onClose: () -> Unit) {
        // Every field read repeats the same cast, so any other state variant throws
        // ClassCastException. The caller supplies only onClose.
        AppCatalogContent(
            bookTitle = (bottomSheetState as EpubBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet).bookTitle,
            isOpenBookmarks = (bottomSheetState as EpubBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet).isOpenBookmarks,
            chapterState = (bottomSheetState as EpubBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet).chaptersState,
            bookmarksState = (bottomSheetState as EpubBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet).bookmarksState,
            onBackPress = onClose,
            goToBookmarkScreen = (bottomSheetState as EpubBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet).goToBookmarkScreen,
        )
    }
}
