/*
 * Closes a drop-down when invoked by setting its shared expanded flag to false.
 */
package ru.telvolin.books.ui.compose.ui.quotes

import androidx.compose.runtime.MutableState

internal class CloseDropDown(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
