/*
 * Shows the user onboarding sheet by casting the state to OnBoardBottomSheet and using its onClose
 * for the close click. Other variants throw ClassCastException.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.runtime.Composable
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ui.screens.onboard.OnBoardBottomSheetContent

@JvmInline
internal value class UserOnBoardBottomSheetContent(private val bottomSheetState: EpubBottomSheetUiState) {
    @Composable
    fun Content() {
        OnBoardBottomSheetContent(
            onCloseClicked = (bottomSheetState as EpubBottomSheetUiState.OnBoardBottomSheet).onClose,
        )
    }
}
