/*
 * Shows the content action sheet by casting the wrapped state to the app ContentBottomSheet
 * variant and passing on its actions. Any other variant throws ClassCastException.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.runtime.Composable
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ui.screens.actionsheet.ContentActionSheetContent

@JvmInline
internal value class AppContentBottomSheetContent(val bottomSheetState: EpubBottomSheetUiState) {
    @Composable
    fun Content() {
        ContentActionSheetContent(
            (bottomSheetState as EpubBottomSheetUiState.AppBottomSheetUiState.ContentBottomSheet).actions
        )
    }
}
