/*
 * Builds a screen header whose small toolbar fades between shown and hidden as a collapsing header
 * moves, with a large title always drawn below it. TextCollapsingToolbar fills the area with the
 * background colour and hands the modifiers, scroll state and body to CommonCollapsingToolbar. It
 * supplies an expanded-toolbar lambda that receives a progress value. MainTabsToolbar turns that
 * progress into a target alpha of 0 or 1, animated over 400 ms, for the small Toolbar.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.collapsing.snap.CollapsingToolbarScaffoldState
import ru.telvolin.books.ui.compose.common.collapsing.snap.rememberCollapsingToolbarScaffoldState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.widget.collapsingtoolbar.CommonCollapsingToolbar

@Composable
fun TextCollapsingToolbar(
    modifier: Modifier = Modifier,
    toolbarModifier: Modifier = Modifier,
    title: String,
    isNeedBackArrow: Boolean = false,
    state: CollapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState(),
    background: Color = LibraryTheme.colors.backgroundPrimary,
    onBackPress: () -> Unit = {},
    body: @Composable () -> Unit
) {
    CommonCollapsingToolbar(
        modifier
            .fillMaxSize()
            .background(background),
        toolbarModifier,
        state,
        expandedToolbar = { progress ->
            MainTabsToolbar(
                title = title,
                textColor = LibraryTheme.colors.textHeadline,
                backgroundColor = background,
                isNeedBackArrow = isNeedBackArrow,
                onBackPress = onBackPress,
                progress = remember(progress) { { progress } }
            )
        },
        body = body
    )
}

@Composable
private fun MainTabsToolbar(
    modifier: Modifier = Modifier,
    title: String,
    textColor: Color,
    backgroundColor: Color,
    isNeedBackArrow: Boolean,
    onBackPress: () -> Unit = {},
    progress: () -> Float
) {
    // Holds the target alpha and is rewritten during each recomposition, so the animation always
    // follows the latest progress.
    val state = remember { mutableStateOf(0f) }
    val animatedAlpha = animateFloatAsState(
        targetValue = state.value,
        animationSpec = tween(durationMillis = 400)
    )

    // Any progress above 0.1 hides the small toolbar. For example, 0.5 sets the target to 0 and it
    // fades out. Progress of 0.1 or less, such as 0.05, sets the target to 1.
    if (progress() > 0.1f) {
        state.value = 0f
    } else {
        state.value = 1f
    }

    // The small toolbar sits above the large title, and both show the same title text.
    Column(modifier = modifier.background(backgroundColor)) {
        Toolbar(
            modifier = Modifier.alpha(animatedAlpha.value),
            title = title,
            isBackVisible = isNeedBackArrow,
            backImageColor = textColor,
            onBackPress = onBackPress
        )

        Text(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 6.dp),
            text = title,
            color = textColor,
            style = LibraryTheme.typography.h2Wide,
        )
    }
}
