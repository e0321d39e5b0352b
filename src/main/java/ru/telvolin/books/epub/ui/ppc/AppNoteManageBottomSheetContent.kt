/*
 * Opens the note manage sheet by casting the wrapped state to the app NoteManageBottomSheet
 * variant. Its quotes state goes to NoteManageContent along with the caller's close callback, and
 * other variants throw.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.runtime.Composable
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ui.screens.quotes.user.text.updater.NoteManageContent

@JvmInline
internal value class AppNoteManageBottomSheetContent(val bottomSheetState: EpubBottomSheetUiState) {
    @Composable
    fun Content(onClose: () -> Unit) {
        NoteManageContent(
            (bottomSheetState as EpubBottomSheetUiState.AppBottomSheetUiState.NoteManageBottomSheet).quotesState,
            onClose,
        )
    }
}
