/*
 * Describes which bottom sheet is shown as one closed set of states: Hidden for none, three
 * standalone sheets, and two nested sealed groups. Because every level is sealed, a when over
 * these states can cover every case without an else branch.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.epub.entity.BookmarksUiState
import ru.telvolin.books.epub.entity.ChaptersUiState
import ru.telvolin.books.epub.entity.EpubQuotesUiState
import ru.telvolin.books.epub.entity.QuoteUserTextUpdaterState
import ru.telvolin.books.epub.entity.SettingsUiState
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement

sealed class EpubBottomSheetUiState {

    object Hidden : EpubBottomSheetUiState()

    /**
     * Data class equality compares the onClose lambda by reference, so two states built with
     * different lambda instances are not equal.
     */
    data class OnBoardBottomSheet(
        val onClose: () -> Unit
    ) : EpubBottomSheetUiState()

    data class FootNoteBottomSheet(
        val noteNumber: String,
        val noteText: String,
    ) : EpubBottomSheetUiState()

    data class SettingsBottomSheet(
        val state: SettingsUiState,
    ) : EpubBottomSheetUiState()

    /**
     * Both nested groups declare a CatalogBottomSheet, and they are separate types, so code must
     * qualify each one by its parent to pick the right one.
     */
    sealed class UserBottomSheetUiState : EpubBottomSheetUiState() {
        data class CatalogBottomSheet(
            val bookTitle: String,
            val chaptersState: ChaptersUiState
        ) : UserBottomSheetUiState()
    }

    sealed class AppBottomSheetUiState : EpubBottomSheetUiState() {
        /**
         * Unlike the other catalog variant, this one also holds bookmark state, an isOpenBookmarks
         * flag and a callback that takes a Boolean.
         */
        data class CatalogBottomSheet(
            val bookTitle: String,
            val isOpenBookmarks: Boolean,
            val chaptersState: ChaptersUiState,
            val bookmarksState: BookmarksUiState,
            val goToBookmarkScreen: (Boolean) -> Unit
        ) : AppBottomSheetUiState()

        data class QuotesBottomSheet(
            val quotesState: EpubQuotesUiState
        ) : AppBottomSheetUiState()

        data class NoteManageBottomSheet(
            val quotesState: QuoteUserTextUpdaterState
        ) : AppBottomSheetUiState()

        data class ContentBottomSheet(
            val actions: List<BottomSheetElement>
        ) : AppBottomSheetUiState()
    }
}
