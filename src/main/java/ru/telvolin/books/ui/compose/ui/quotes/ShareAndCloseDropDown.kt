/*
 * Closes the drop-down and then runs the share callback, so the menu is hidden before sharing
 * starts.
 */
package ru.telvolin.books.ui.compose.ui.quotes

import androidx.compose.runtime.MutableState

internal class ShareAndCloseDropDown(
    private val expanded: MutableState<Boolean>,
    private val onShareClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        onShareClicked()
    }
}
