/*
 * Closes the drop-down and then runs the delete callback, so the menu is hidden before deletion
 * proceeds.
 */
package ru.telvolin.books.ui.compose.ui.quotes

import androidx.compose.runtime.MutableState

internal class DeleteAndCloseDropDown(
    private val expanded: MutableState<Boolean>,
    private val onDeleteClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        onDeleteClicked()
    }
}
