/*
 * Plain click callback that needs a scope because scrollToItem suspends: each call launches a new
 * coroutine in scope that jumps to index 0.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToTopOnClickAction(
    private val scope: CoroutineScope,
    private val state: LazyListState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.scrollToItem(index = 0)
        }
    }
}
