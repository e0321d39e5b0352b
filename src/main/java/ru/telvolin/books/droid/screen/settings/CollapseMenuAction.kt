/*
 * Closes the menu by setting the shared expanded state to false.
 */
package ru.telvolin.books.droid.screen.settings

import androidx.compose.runtime.MutableState

private class CollapseMenuAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
