/*
 * Two states telling the download screen whether to show the removal dialog.
 */
package ru.telvolin.books.multicard.ui.download

sealed class RemoveDialogState {

    object Hidden : RemoveDialogState()

    object Visible : RemoveDialogState()
}
