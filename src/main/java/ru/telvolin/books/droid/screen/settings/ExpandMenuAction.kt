/*
 * Opens the menu by setting the shared expanded state to true.
 */
package ru.telvolin.books.droid.screen.settings

import androidx.compose.runtime.MutableState

private class ExpandMenuAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
