/*
 * Scrolls a lazy list with animation whenever an observed index changes, offsetting the index by a
 * fixed shift first.
 */
package ru.telvolin.books.offer.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@Composable
internal fun OfferPositionScroller(
    indexState: MutableState<Int>,
    scrollState: LazyListState
) {
    // Keyed on Unit, so the effect starts once and keeps collecting with the first indexState and
    // scrollState passed.
    LaunchedEffect(Unit) {
        // For example, index 3 scrolls to item 5, a repeat of the same shifted value is ignored,
        // and indexes below -2 never scroll.
        snapshotFlow { indexState.value }
            .map { it + INDEX_SHIFT }
            // Skip the initial value so only later index changes scroll the list
            .drop(1)
            .distinctUntilChanged()
            .filter { it >= 0 }
            .collect { scrollState.animateScrollToItem(it) }
    }
}

private const val INDEX_SHIFT = 2
