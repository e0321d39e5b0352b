/*
 * Builds a genre header that can be pulled to refresh, with a collapsing toolbar and body content
 * below it. The public composable passes the refresh flag, padding and callback to
 * MtsSwipeRefresh, and passes the toolbar state and body to CommonCollapsingToolbar.
 * CommonCollapsingToolbar gives its expanded slot a progress value, which the private
 * TopGenreToolbar uses to fade its compact top bar in or out. Two file-level constants set the
 * cover image size, and both the image and its loading placeholder use them.
 */
package ru.telvolin.books.feed.ui.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.collapsing.snap.CollapsingToolbarScaffoldState
import ru.telvolin.books.ui.compose.common.collapsing.snap.rememberCollapsingToolbarScaffoldState
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.widget.collapsingtoolbar.CommonCollapsingToolbar

/**
 * Коллапсинг тулбар топ-жанра со swipeRefresh.
 */
@Suppress("LongParameterList")
@Composable
fun TopGenreCollapsingToolbarWithSwipeRefresh(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    backgroundColor: Color,
    textColor: Color,
    painter: @Composable () -> LoadingPainter,
    onBackPress: () -> Unit,
    isRefreshing: Boolean,
    refreshIndicatorPadding: PaddingValues = PaddingValues(top = 90.dp),
    onRefresh: () -> Unit,
    swipeEnabled: Boolean = true,
    state: CollapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState(),
    body: @Composable () -> Unit
) {
    // The refresh wrapper encloses the whole collapsing toolbar and body. The indicator is offset
    // by refreshIndicatorPadding, which defaults to 90 dp from the top.
    MtsSwipeRefresh(
        isRefreshing = isRefreshing,
        indicatorPadding = refreshIndicatorPadding,
        onRefresh = onRefresh,
        swipeEnabled = swipeEnabled
    ) {
        // The expanded slot gets progressToolbar and wraps it in a lambda remembered per value, so
        // a new lambda is created only when the progress changes.
        CommonCollapsingToolbar(
            modifier = modifier,
            state = state,
            expandedToolbar = { progressToolbar ->
                TopGenreToolbar(
                    title = title,
                    description = description,
                    backgroundColor = backgroundColor,
                    textColor = textColor,
                    progress = remember(progressToolbar) { { progressToolbar } },
                    onBackPress = onBackPress,
                    painter = painter
                )
            },
            body = body,
        )
    }
}

/**
 * Draws the expanded header: a compact Toolbar that fades with progress, then a row holding the
 * title and description on the left and a fixed-size image on the right, all over backgroundColor.
 */
@Suppress("MagicNumber")
@Composable
private fun TopGenreToolbar(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    backgroundColor: Color,
    textColor: Color,
    progress: () -> Float,
    onBackPress: () -> Unit = { },
    painter: @Composable () -> LoadingPainter,
) {
    // Holds the target alpha for the compact Toolbar, and animateFloatAsState moves the drawn
    // alpha toward it over 400 ms. Because the target starts at 0, the first composition reads 0.
    // If progress is then at or below 0.05, the write on the next line sets it to 1 and the bar
    // fades in from transparent.
    val state = remember { mutableStateOf(0f) }
    val alpha by animateFloatAsState(
        targetValue = state.value,
        animationSpec = tween(durationMillis = 400)
    )
    // The target flips at a single threshold. For example, progress 0.3 gives target 0, so the bar
    // is hidden, and progress 0.02 gives target 1, so the bar is fully visible. Nothing in between
    // produces a partial target, so only the 400 ms animation makes the change gradual.
    if (progress() > 0.05f) state.value = 0f else state.value = 1f
    Column(
        modifier = modifier.background(backgroundColor),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Only this bar's alpha is animated. The title and description below stay fully opaque
        // whatever the progress.
        Toolbar(
            modifier = Modifier.alpha(alpha),
            title = title,
            onBackPress = onBackPress,
            titleColor = textColor,
            backImageColor = LibraryTheme.colors.greyscale0.copy(alpha = 0.7f)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The text column is the only weighted child, so it takes all width left after the 20 dp
        // gap and the 100 dp image. Long titles therefore wrap inside it and do not push the image
        // out.
        Row(
            modifier = Modifier
                .padding(start = 20.dp, end = 8.dp, bottom = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.Top)
                    .weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = textColor,
                    style = LibraryTheme.typography.h4Wide,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = description,
                    color = textColor,
                    style = LibraryTheme.typography.c1RegularComp,
                )
            }
            Spacer(modifier = Modifier.width(20.dp))
            // The painter lambda runs here, inside composition. Its isNeedPlaceholder result shows
            // a 16 dp rounded placeholder over the image area, using the same width and height as
            // the image.
            val loadingPainter = painter()
            Image(
                modifier = Modifier
                    .align(alignment = Alignment.Top)
                    .width(imageWidth)
                    .height(imageHeight)
                    .defaultPlaceHolder(
                        visible = loadingPainter.isNeedPlaceholder(),
                        shape = RoundedCornerShape(16.dp),
                        width = imageWidth,
                        height = imageHeight
                    ),
                painter = loadingPainter.painter,
                contentDescription = null
            )
        }
    }
}

/**
 * The image and its placeholder both use these sizes, so changing one of them keeps the two
 * matched.
 */
private val imageWidth = 100.dp

private val imageHeight = 100.dp
