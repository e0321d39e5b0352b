/*
 * Shows a tablet onboarding page as a full-screen grey backdrop with a centered rounded card
 * holding the caller's content. Gestures on the backdrop drive paging. Horizontal drags add up in
 * a shared state value, and when the drag ends that total picks onNext or onPrevious. Short taps
 * pick a direction from which half of the screen was touched, but only while no drag total is
 * pending.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.getStatusBarHeight
import ru.telvolin.books.ui.ext.getContext

/**
 * isPressed is set true for the whole length of every press and false after release, whether or
 * not a page change follows.
 */
@Composable
fun TabletOnBoardingBaseScreen(
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    isPressed: MutableState<Boolean>,
    contentBackGroundColor: Color,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Screen width in pixels, recomputed only when density or configuration change; for example
    // 800dp at density 2 gives 1600 px, so the swipe threshold is 160 px.
    val screenWidthWithPx = remember(density, configuration) {
        with(density) { configuration.screenWidthDp.dp.roundToPx() }
    }
    // Running horizontal drag in pixels, negative for leftward movement; it is reset to zero at
    // every drag end.
    val dragAmountState = remember { mutableStateOf(0f) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LibraryTheme.colors.greyscale600)
            .padding(bottom = getContext().getStatusBarHeight())
            .pointerInput(Unit) {
                // A horizontal swipe longer than a tenth of the screen width switches the page
                detectHorizontalDragGestures(
                    onDragEnd = {
                        when {
                            // With 1600 px width, a total of -200 is below -160 and calls onNext;
                            // totals from -160 to 160 change nothing. The division is integer.
                            dragAmountState.value < -(screenWidthWithPx / 10) -> onNext()
                            dragAmountState.value > (screenWidthWithPx / 10) -> onPrevious()
                        }
                        dragAmountState.value = 0f
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        dragAmountState.value += dragAmount
                    },
                )
            }
            .pointerInput(configuration) {
                // A short tap on the left or right half of the screen switches the page
                detectTapGestures(
                    onPress = { offset ->
                        isPressed.value = true
                        val startTime = System.currentTimeMillis()
                        tryAwaitRelease()
                        if (System.currentTimeMillis() - startTime < 200) {
                            // A tap pages only when the shared drag total is zero.
                            if (dragAmountState.value == 0f) {
                                when {
                                    // A tap exactly on the midpoint matches neither branch and is
                                    // ignored.
                                    offset.x < (screenWidthWithPx / 2) -> onPrevious()
                                    offset.x > (screenWidthWithPx / 2) -> onNext()
                                }
                            }
                        }
                        isPressed.value = false
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // The card height is capped at 704dp, and width is 0.4615 of height, so at the cap the
        // card is about 325dp wide.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .heightIn(max = 704.dp)
                .aspectRatio(0.46153846153846156f)
                .background(
                    color = contentBackGroundColor,
                    shape = RoundedCornerShape(24.dp)
                ),
            content = content
        )
    }
}
