/*
 * Models the update warning dialog as either Hidden or Visible, where Visible carries its message,
 * icon and two button states.
 */
package ru.telvolin.books.ui.compose.common.dialog

import androidx.annotation.DrawableRes
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.buttons.ButtonUiState
import ru.telvolin.books.ui.compose.utils.UiText

sealed interface WarningUpdateDialogState {

    data object Hidden : WarningUpdateDialogState

    /**
     * icRes falls back to R.drawable.ic_app when the caller omits it.
     */
    data class Visible(
        val text: UiText,
        @DrawableRes val icRes: Int = R.drawable.ic_app,
        val firstButtonState: ButtonUiState,
        val secondButtonState: ButtonUiState
    ) : WarningUpdateDialogState
}
