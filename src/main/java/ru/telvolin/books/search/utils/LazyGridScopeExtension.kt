/*
 * Adds a grid item spanning a chosen column count, but only when a visibility check passes.
 */
package ru.telvolin.books.search.utils

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

fun LazyGridScope.itemWithKey(
    key: Any?,
    columns: Int = 2,
    isShow: () -> Boolean = { true },
    content: @Composable () -> Unit
) {
    // When the check returns false, no item is added at all, so its key is never registered.
    if (isShow()) {
        item(
            key = key,
            span = { GridItemSpan(columns) }
        ) {
            content()
        }
    }
}
