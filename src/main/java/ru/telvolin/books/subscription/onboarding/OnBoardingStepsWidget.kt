/*
 * Draws a row of segmented progress bars, one 4 dp segment per page from 1 to maxPage, like story
 * indicators. Segments before currentPage are full, later ones stay empty, and the current one
 * fills from 0 to 1 over a fixed 15 seconds. Pausing freezes that progress and resuming continues
 * it. onFinished fires when the current segment's animation completes, and onLastPartTimeEnded
 * fires once the last page's segment is full.
 */
package ru.telvolin.books.subscription.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.utils.clipBackground

@Composable
public fun OnBoardingStepsWidget(
    selectedColor: Color,
    unSelectedColor: Color = selectedColor.copy(alpha = 0.1f),
    currentPage: Int,
    maxPage: Int,
    paused: Boolean,
    onFinished: () -> Unit,
    onLastPartTimeEnded: () -> Unit,
) {
    val TRANSLATION_TIME = 15f
    // Keyed on currentPage, so a page change creates a fresh Animatable at 0 and the new segment
    // starts empty.
    val currentPercent = remember(currentPage) { Animatable(0f) }

    // Toggling paused cancels and relaunches this effect; stop() keeps the reached value, so a
    // resume at 0.4 animates for 15 × 1000 × 0.6 = 9000 ms.
    LaunchedEffect(paused, currentPage) {
        if (paused) {
            currentPercent.stop()
        } else {
            // Only the remaining part of the full duration is animated
            currentPercent.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    (TRANSLATION_TIME * 1000 * (1f - currentPercent.value)).toInt(), easing = LinearEasing
                )
            )
            // Runs only if animateTo finishes; a pause or page change cancels the coroutine before
            // this point.
            onFinished()
        }
    }

    // Keyed on the animated value, so this effect restarts on every animation frame.
    LaunchedEffect(currentPercent.value, currentPage) {
        if (currentPage == maxPage && currentPercent.value >= 1f) {
            onLastPartTimeEnded()
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (page in 1..maxPage) {
            Row(
                modifier = Modifier
                    .height(4.dp)
                    .clipBackground(
                        shape = CircleShape,
                        color = unSelectedColor
                    )
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .background(selectedColor)
                        .fillMaxHeight()
                        .let {
                            when (page) {
                                // This branch must stay first, because currentPage also lies
                                // inside 0..currentPage and would otherwise draw full.
                                currentPage -> it.fillMaxWidth(currentPercent.value)
                                in 0..currentPage -> it.fillMaxWidth(1f)
                                else -> it
                            }
                        },
                    contentAlignment = Alignment.TopStart
                ) {}
            }

            // Adds gaps only between segments, with none after the last.
            if (page != maxPage) Spacer(modifier = Modifier.width(4.dp))
        }
    }
}
