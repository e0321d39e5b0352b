/*
 * Wraps the given content in a Box that adds Material pull-to-refresh, drawing a themed refresh
 * indicator centred at the top of the content.
 */
package ru.telvolin.books.ui.compose.common.swiperefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun MtsSwipeRefresh(
    isRefreshing: Boolean,
    indicatorPadding: PaddingValues = PaddingValues(0.dp),
    onRefresh: () -> Unit,
    swipeEnabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // This state calls onRefresh when the user releases a pull past its threshold.
    val state = rememberPullRefreshState(isRefreshing, onRefresh)
    // Keyed on swipeEnabled, so the modifier is rebuilt only when that flag changes. When the flag
    // is false, pulls are ignored, but the indicator still shows whenever isRefreshing is true.
    val modifier = remember(swipeEnabled) {
        if (swipeEnabled) {
            Modifier.pullRefresh(state)
        } else {
            Modifier
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        content()

        // It is declared after content, so it draws on top of it. scale = false keeps its size
        // fixed while it is pulled.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = state,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(indicatorPadding),
            backgroundColor = LibraryTheme.colors.greyscale0,
            contentColor = LibraryTheme.colors.greyscale900,
            scale = false
        )
    }
}
