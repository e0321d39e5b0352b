/*
 * Compose helpers that recolour the host activity's status bar while a composable is in
 * composition, draw a fading scrollbar over a lazy list, and show or hide system bars through the
 * insets controller. Both status bar helpers find the activity and a remembered insets controller,
 * apply their change in a DisposableEffect, and on disposal write back the captured color. They
 * then derive the icon style from that color's luminance, falling back to the theme's dark flag.
 */
package ru.telvolin.books.ui.compose.ext

import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext
import kotlin.ranges.coerceIn

@Composable
fun SetStatusBarColor(color: Color) {
    val colors = LibraryTheme.colors
    val owner = findOwner()
    val bars = owner?.run {
        val view = LocalView.current
        rememberInsetsController(window, view)
    }
    // Keyed on the theme colors and the color, so a change in either first runs onDispose,
    // restoring the old color, and then captures the current color again as old.
    DisposableEffect(colors, color) {
        val old = owner?.window?.statusBarColor?.let { Color(it) }
        owner?.window?.statusBarColor = color.toArgb()
        onDispose {
            val resetColor = old ?: Color.Transparent
            // Example: an old color with luminance 0.8 sets a light appearance. A transparent or
            // absent old color uses the inverse of colors.isDark.
            val light = old?.takeIf { it != Color.Transparent }?.let {
                it.luminance() > 0.5f
            } ?: !colors.isDark
            owner?.window?.statusBarColor = resetColor.toArgb()
            bars?.isAppearanceLightStatusBars = light
        }
    }
}

@Composable
fun SetStatusBarIconsStyle(isDark: Boolean) {
    val colors = LibraryTheme.colors
    val owner = findOwner()
    val bars = owner?.run {
        val view = LocalView.current
        rememberInsetsController(window, view)
    }
    // Keyed only on colors, so a new isDark alone does not reapply the icon style until the theme
    // colors change.
    DisposableEffect(colors) {
        // Writes the current color back unchanged; with no owner, old is Transparent.
        val old = owner?.window?.statusBarColor?.let { Color(it) } ?: Color.Transparent
        owner?.window?.statusBarColor = old.toArgb()
        bars?.isAppearanceLightStatusBars = isDark
        onDispose {
            val light = old.takeIf { it != Color.Transparent }?.let {
                it.luminance() > 0.5f
            } ?: !colors.isDark
            owner?.window?.statusBarColor = old.toArgb()
            bars?.isAppearanceLightStatusBars = light
        }
    }
}

fun Modifier.verticalListScrollbar(
    state: LazyListState,
    width: Dp = 4.dp,
): Modifier = composed {
    val alpha by updateTransition(
        state.isScrollInProgress,
        label = "scrollbar transition"
    ).animateFloat(
        transitionSpec = {
            tween(
                durationMillis = if (false isTransitioningTo true) {
                    150
                } else {
                    500
                }
            )
        },
        label = ""
    ) {
        if (it) 1f else 0f
    }
    val color = LibraryTheme.colors
    drawWithContent {
        drawContent()

        val firstVisibleElementIndex = state.layoutInfo.visibleItemsInfo.firstOrNull()

        // The alpha check keeps the thumb drawn during the fade-out after scrolling ends.
        val needDrawScrollbar = state.isScrollInProgress || alpha > 0.0f
        if (needDrawScrollbar && firstVisibleElementIndex != null) {
            // The first visible item's size stands in for every item, so the math assumes items of
            // equal height.
            val elementHeight = firstVisibleElementIndex.size
            val scrollbarHeight = state.layoutInfo.totalItemsCount * elementHeight
            val scrolledHeight = state.firstVisibleItemIndex * elementHeight +
                    state.firstVisibleItemScrollOffset
            val height = size.height
            // Example: a 1000 px viewport and 100 items of 50 px give 5000; scrolled 10 items plus
            // 20 px is 520, so top is 104 and bottom is 200.
            val top = height / scrollbarHeight * scrolledHeight
            // Passed below as the thumb's height, which is the viewport's share of the total
            // content height.
            val bottom = height * height / scrollbarHeight
            // Pinned to the right edge, with corners of half the width, giving a pill shape.
            drawRoundRect(
                color = color.controlInactiveTabBar,
                topLeft = Offset(size.width - width.toPx(), top),
                size = Size(width.toPx(), bottom),
                cornerRadius = CornerRadius(
                    width.toPx() / 2,
                    width.toPx() / 2,
                ),
                alpha = alpha.coerceIn(0f, 1f)
            )
        }
    }
}

@Composable
fun findOwner(): AppCompatActivity? {
    // Returns null when the context is not an AppCompatActivity, and then both status bar helpers
    // skip every window change.
    return getContext() as? AppCompatActivity
}

@Composable
fun rememberInsetsController(
    window: Window,
    view: View
): WindowInsetsControllerCompat = remember(window, view) {
    WindowCompat.getInsetsController(window, view)
}

fun WindowInsetsControllerCompat.hideSystemBar() {
    // systemBars covers both the status and navigation bars, while the nav bar helpers below touch
    // only navigation bars.
    hide(WindowInsetsCompat.Type.systemBars())
}

fun WindowInsetsControllerCompat.showSystemBar() {
    show(WindowInsetsCompat.Type.systemBars())
}

fun WindowInsetsControllerCompat.hideNavBar() {
    hide(WindowInsetsCompat.Type.navigationBars())
}

fun WindowInsetsControllerCompat.showNavBar() {
    show(WindowInsetsCompat.Type.navigationBars())
}
