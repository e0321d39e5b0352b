/*
 * Either the clear dialog is closed, or it is visible with its category and size text.
 */
package ru.telvolin.books.profile.ui.widget

import ru.telvolin.books.profile.screens.main.ClearType

sealed class ClearDialogState {
    object Close: ClearDialogState()
    data class Visible(val type: ClearType, val size: String): ClearDialogState()
}
