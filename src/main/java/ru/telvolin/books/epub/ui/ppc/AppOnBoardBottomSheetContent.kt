/*
 * Shows the onboarding sheet from a state cast to OnBoardBottomSheet. The close action is that
 * state's own onClose, not a callback from the caller, and other states throw ClassCastException.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.runtime.Composable
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ui.screens.onboard.OnBoardBottomSheetContent

@JvmInline
internal value class AppOnBoardBottomSheetContent(val bottomSheetState: EpubBottomSheetUiState) {
    @Composable
    fun Content() {
        OnBoardBottomSheetContent(
            onCloseClicked = (bottomSheetState as EpubBottomSheetUiState.OnBoardBottomSheet).onClose,
        )
    }
}
