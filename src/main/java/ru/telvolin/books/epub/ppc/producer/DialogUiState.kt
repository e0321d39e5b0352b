/*
 * Closed set of dialog states: Hidden, note removal with remove and close callbacks, and fragment
 * end with its data.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.ui.compose.entity.FragmentEndDialogUiEntity

sealed class DialogUiState {
    object Hidden: DialogUiState()
    class RemoveNote(
        val remove: () -> Unit,
        val close: () -> Unit,
    ) : DialogUiState()

    class FragmentEnd(val fragmentData: FragmentEndDialogUiEntity) : DialogUiState()
}
