/*
 * Shows at most one dialog, chosen by the DialogUiState subtype; Hidden draws nothing.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.runtime.Composable
import ru.telvolin.books.epub.ppc.producer.DialogUiState
import ru.telvolin.books.ui.compose.common.dialog.NewFragmentEndDialog
import ru.telvolin.books.ui.compose.common.dialog.RemoveNoteDialog

@Composable
internal fun DialogsController(dialogUiState: DialogUiState) {
    // Dismiss and remove actions come from the RemoveNote state itself, so this function holds no
    // logic of its own.
    when (dialogUiState) {
        is DialogUiState.Hidden -> Unit
        is DialogUiState.RemoveNote -> RemoveNoteDialog(
            onDismiss = dialogUiState.close,
            onRemove = dialogUiState.remove,
        )

        is DialogUiState.FragmentEnd -> NewFragmentEndDialog(dialogUiState.fragmentData)
    }
}
