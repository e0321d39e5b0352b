/*
 * Wraps a collapsing text toolbar in a pull-to-refresh container that fills the available space.
 * The toolbar's state is created once and handed to the toolbar, and the toolbar is sized to the
 * measured height of the outer box.
 */
package ru.telvolin.books.ui.compose.common.swiperefresh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.compose.common.collapsing.snap.rememberCollapsingToolbarScaffoldState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.widget.TextCollapsingToolbar

@Composable
fun TextCollapsingToolbarWithSwipeRefresh(
    title: String,
    isRefreshing: Boolean,
    refreshIndicatorPadding: PaddingValues = PaddingValues(top = 90.dp),
    swipeEnabled: Boolean = true,
    background: Color = LibraryTheme.colors.backgroundPrimary,
    isNeedBackArrow: Boolean = false,
    onBackPressed: () -> Unit = {},
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // The state is remembered above the refresh container, so the toolbar's collapse position
    // survives recompositions caused by isRefreshing changing.
    val toolbarState = rememberCollapsingToolbarScaffoldState()
    // BoxWithConstraints supplies the maxHeight that gives the toolbar a fixed height below.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        MtsSwipeRefresh(
            isRefreshing = isRefreshing,
            indicatorPadding = refreshIndicatorPadding,
            onRefresh = onRefresh,
            swipeEnabled = swipeEnabled
        ) {
            // The modifier always paints backgroundPrimary, while the background parameter is
            // passed separately to the toolbar itself, so a custom colour does not replace this
            // base layer.
            TextCollapsingToolbar(
                modifier = Modifier
                    .height(maxHeight)
                    .background(LibraryTheme.colors.backgroundPrimary),
                title = title,
                isNeedBackArrow = isNeedBackArrow,
                state = toolbarState,
                background = background,
                onBackPress = onBackPressed,
                body = content
            )
        }
    }
}
