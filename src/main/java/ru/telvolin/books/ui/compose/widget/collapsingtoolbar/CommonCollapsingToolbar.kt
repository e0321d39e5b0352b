package ru.telvolin.books.ui.compose.widget.collapsingtoolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.common.collapsing.snap.CollapsingToolbarScaffold
import ru.telvolin.books.ui.compose.common.collapsing.snap.CollapsingToolbarScaffoldState
import ru.telvolin.books.ui.compose.common.collapsing.snap.ScrollStrategy
import ru.telvolin.books.ui.compose.common.collapsing.snap.SnapStrategy
import ru.telvolin.books.ui.compose.common.collapsing.snap.rememberCollapsingToolbarScaffoldState
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * See: [CollapsingToolbarScaffold]
 *
 * @param modifier General modifier of Scaffold root.
 * @param toolbarModifier Modifier for toolbar presentation holder.
 * @param state Control of toolbar animation parameters.
 * @param background Color of the toolbar's base part and of the background behind the screen.
 * @param expandedToolbar Toolbar content laid out with parallax, receiving the current collapse progress.
 * @param body Screen content below the toolbar.
 */
@Composable
fun CommonCollapsingToolbar(
    modifier: Modifier = Modifier,
    toolbarModifier: Modifier = Modifier,
    state: CollapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState(),
    background: Color = LibraryTheme.colors.backgroundPrimary,
    expandedToolbar: @Composable BoxScope.(progress: Float) -> Unit = {},
    body: @Composable () -> Unit
) {
    // The background is drawn on the root as well as inside the toolbar, so the area behind the
    // body and the toolbar's base strip share one colour. The scroll and snap strategies are fixed
    // here, so callers choose only the state, modifiers, colour and content.
    CollapsingToolbarScaffold(
        modifier = modifier
            .fillMaxSize()
            .background(background),
        state = state,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        snapStrategy = SnapStrategy(),
        toolbarModifier = toolbarModifier,
        toolbar = {
            val progress = state.toolbarState.progress
            // Background strip of at least 56dp behind the toolbar content
            Box(
                Modifier
                    .background(background)
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 56.dp)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .parallax(progress)
            ) {
                // The same progress value drives both this box's parallax and the caller's
                // content, so the two stay in step while the toolbar collapses.
                expandedToolbar(progress)
            }
        },
        body = body
    )
}
