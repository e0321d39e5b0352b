/*
 * Dialog state: RemoveNote holds confirm and dismiss actions, Hidden shows nothing.
 */
package ru.telvolin.books.favorites.screens.list.quotes

sealed class DeleteDialogUiState {
    class RemoveNote(val remove: () -> Unit, val close: () -> Unit) : DeleteDialogUiState()
    data object Hidden : DeleteDialogUiState()
}
