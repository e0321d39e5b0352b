/*
 * Suspend block for LaunchedEffect that keeps focus in line with the search state. When search is
 * enabled it requests focus on the given requester; otherwise it clears focus through the focus
 * manager.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class FocusEffectAction(
    private val isSearchEnabled: Boolean,
    private val focusRequester: FocusRequester,
    private val focusManager: FocusManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope) {
        if (isSearchEnabled) {
            focusRequester.requestFocus()
        } else {
            focusManager.clearFocus()
        }
    }
}
