/*
 * Wraps a LazyColumn as a full-screen vertical list with fixed top and bottom content padding,
 * letting callers supply their own scroll state and list items.
 */
package ru.telvolin.books.search.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Container(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) {
    // fillMaxSize is chained after the caller's modifier, so the list always fills the available
    // space; contentPadding insets the first and last items.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding =
            PaddingValues(
                top = 24.dp,
                bottom = 40.dp,
            ),
        content = content,
    )
}
