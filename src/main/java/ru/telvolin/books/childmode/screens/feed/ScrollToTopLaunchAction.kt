/*
 * Suspend block that jumps to index 0; scrollToItem suspends in the caller's coroutine, so the
 * scope argument goes unused.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToTopLaunchAction(
    private val state: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope) {
        state.scrollToItem(index = 0)
    }
}
