/*
 * Shows the quotes sheet by casting the wrapped state to the app QuotesBottomSheet variant. Its
 * quotes state and the caller's close callback go to QuotesContent, and other variants throw.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.runtime.Composable
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ui.screens.quotes.QuotesContent

@JvmInline
internal value class AppQuotesBottomSheetContent(val bottomSheetState: EpubBottomSheetUiState) {
    @Composable
    fun Content(onClose: () -> Unit) {
        QuotesContent(
            quotesState = (bottomSheetState as EpubBottomSheetUiState.AppBottomSheetUiState.QuotesBottomSheet).quotesState,
            onCloseClick = onClose,
        )
    }
}
