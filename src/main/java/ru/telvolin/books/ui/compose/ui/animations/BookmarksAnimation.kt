/*
 * Plays a one-shot bookmark icon animation driven by a Boolean transition: when isAnimationRunning
 * turns true, the tinted icon fades in, then shrinks, moves down and fades out, and onAnimationEnd
 * is called once the transition settles. Every animated value hangs off the same transition, so
 * all delays count from the same start.
 */
package ru.telvolin.books.ui.compose.ui.animations

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun BookmarkAnimation(
    isAnimationRunning: Boolean,
    onAnimationEnd: () -> Unit
) {
    val transition = updateTransition(isAnimationRunning, label = "")

    // Keyed on currentState, so it reruns only when the transition settles into a new state; the
    // check also passes for a settled false state, as on first composition, so the callback fires
    // then too.
    LaunchedEffect(transition.currentState) {
        if (!transition.isRunning && transition.currentState == transition.targetState) {
            onAnimationEnd()
        }
    }

    // Nothing is drawn while the flag is false, so the return to false shows no icon.
    if (isAnimationRunning) {
        val firstOpacityAnim by transition.animateFloat(
            transitionSpec = { tween(durationMillis = 300, delayMillis = 100) },
            label = ""
        ) { state ->
            if (state) 1f else 0f
        }
        // Goes from -20.dp to -6.dp between 550 ms and 950 ms, moving the icon 14.dp down while it
        // shrinks from 14x18 to 10x14.
        val offsetAnim: Dp by transition.animateDp(
            transitionSpec = {
                tween(
                    durationMillis = 400,
                    delayMillis = 550
                )
            },
            label = ""
        ) { state ->
            if (state) (-6).dp else (-20).dp
        }
        val heightSizeAnim: Dp by transition.animateDp(
            transitionSpec = {
                tween(
                    durationMillis = 400,
                    delayMillis = 550
                )
            },
            label = ""
        ) { state ->
            if (state) 14.dp else 18.dp
        }
        val widthSizeAnim: Dp by transition.animateDp(
            transitionSpec = {
                tween(
                    durationMillis = 400,
                    delayMillis = 550
                )
            },
            label = ""
        ) { state ->
            if (state) 10.dp else 14.dp
        }
        // Runs from 1 to 0 between 550 ms and 950 ms, after the fade-in ends at 400 ms, so the
        // icon stays fully opaque from 400 ms to 550 ms.
        val secondOpacityAnim by transition.animateFloat(
            transitionSpec = {
                tween(
                    durationMillis = 400,
                    delayMillis = 550
                )
            },
            label = ""
        ) { state ->
            if (state) 0f else 1f
        }
        val modifier = Modifier
            .offset(y = offsetAnim)
            .size(width = widthSizeAnim, height = heightSizeAnim)

        Image(
            painter = painterResource(R.drawable.ic_bookmark_fill),
            contentDescription = null,
            modifier = modifier,
            // Fade in first, then hand over to the fade-out once fully opaque
            alpha = if (firstOpacityAnim == 1f) secondOpacityAnim else firstOpacityAnim,
            colorFilter = ColorFilter.tint(
                color = LibraryTheme.colors.controlSecondaryActive
            )
        )
    }
}
