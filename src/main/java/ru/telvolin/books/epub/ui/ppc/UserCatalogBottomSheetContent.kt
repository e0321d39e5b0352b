/*
 * Shows the user catalog sheet from a state that must be the user CatalogBottomSheet variant. It
 * passes that state's title, chapter state and the caller's close callback on.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.runtime.Composable
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ui.screens.catalog.user.UserCatalogContent

@JvmInline
internal value class UserCatalogBottomSheetContent(
    private val bottomSheetState: EpubBottomSheetUiState,
) {
    @Composable
    fun Content(onClose: () -> Unit) {
        // chaptersState needs no second cast because the private val is smart cast once the first
        // cast succeeds.
        UserCatalogContent(
            bookTitle = (bottomSheetState as EpubBottomSheetUiState.UserBottomSheetUiState.CatalogBottomSheet).bookTitle,
            chapterState = bottomSheetState.chaptersState,
            onBackPress = onClose,
        )
    }
}
