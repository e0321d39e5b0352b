/*
 * The sheet is hidden, or shown with a MediaSize and a callback that receives the chosen
 * ClearType.
 */
package ru.telvolin.books.profile.screens.main

sealed class ClearBottomSheetState {
    object Hidden : ClearBottomSheetState()
    data class Visible(
        val mediaSize: MediaSize,
        val onClearByType: (ClearType) -> Unit,
    ) : ClearBottomSheetState()
}
