/*
 * Suspend block that jumps the list to its first item without animation; the scope argument is
 * ignored.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

private class ScrollToTopAction(
    private val state: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope) {
        state.scrollToItem(index = 0)
    }
}
