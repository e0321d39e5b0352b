/*
 * Models whether the foreign dialog is shown; Visible carries its two button callbacks.
 */
package ru.telvolin.books.ui.compose.common.dialog

sealed class ForeignDialogState {
    object Hidden : ForeignDialogState()
    class Visible(
        val onApplyClick: () -> Unit,
        val onCancelClick: () -> Unit,
    ) : ForeignDialogState()
}
