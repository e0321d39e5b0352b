/*
 * Wraps the share and delete callbacks so each one first clears the shared expanded flag, then
 * passes them to QuoteMenu with the unchanged see-in-text state.
 */
package ru.telvolin.books.ui.compose.ui.quotes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Content of the quote drop-down menu: each action closes the menu before running its callback.
internal class QuoteDropDownContent(
    private val onViewState: QuoteMenuSeeInText,
    private val expanded: MutableState<Boolean>,
    private val onShareClicked: () -> Unit,
    private val onDeleteClicked: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Keyed on both the state and the callback, so a wrapper is rebuilt only when either
        // changes and stays the same instance across recompositions.
        val onShare = remember(expanded, onShareClicked) {
            ShareAndCloseDropDown(expanded = expanded, onShareClicked = onShareClicked)
        }
        val onDelete = remember(expanded, onDeleteClicked) {
            DeleteAndCloseDropDown(expanded = expanded, onDeleteClicked = onDeleteClicked)
        }
        QuoteMenu(onViewState, onShare, onDelete)
    }
}
