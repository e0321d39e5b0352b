/*
 * Reports the list's scroll progress as a percent each time the first visible item index changes.
 */
package ru.telvolin.books.article

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun LazyListState.ScrollPercent(
    percentValue: (value: Float) -> Unit
) {
    val firstIndexOfList = firstVisibleItemIndex
    LaunchedEffect(firstIndexOfList) {
        val visibleItemSize = layoutInfo.visibleItemsInfo.size
        val hiddenItemSize = layoutInfo.totalItemsCount - visibleItemSize
        // With 20 items, 5 visible and first index 3, this gives 3 / 15 * 100 = 20. When no items
        // are hidden, it gives 0.
        val scrollPerc = if (hiddenItemSize > 0) (firstIndexOfList.toFloat() / hiddenItemSize) * 100 else 0f
        percentValue(scrollPerc)
    }
}
