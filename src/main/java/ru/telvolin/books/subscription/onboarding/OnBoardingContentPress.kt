/*
 * Handles a press on the onboarding content. It sets a pressed flag while the finger is down and
 * waits for release or cancellation. A short press counts as a tap and pages by horizontal
 * position. It reads the same drag total as the drag handlers, so a non-zero drag suppresses the
 * tap.
 */
package ru.telvolin.books.subscription.onboarding

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class OnBoardingContentPress(
    private val isPressed: MutableState<Boolean>,
    private val screenWidthInPx: Int,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val horizontalDragAmountState: MutableFloatState
) {
    suspend operator fun invoke(scope: PressGestureScope, offset: Offset) {
        isPressed.value = true
        // This is wall-clock time. It is compared against a 200 ms tap window after release.
        val startPressedMoment: Long = System.currentTimeMillis()

        scope.apply {
            tryAwaitRelease()
            // A short tap without dragging: left third goes back, the rest goes forward
            if (((System.currentTimeMillis() - startPressedMoment) < 200) &&
                (horizontalDragAmountState.floatValue == 0f)
            ) {
                when {
                    offset.x < screenWidthInPx / 3 -> {
                        onPrevious()
                    }

                    // A press exactly at one third of the width matches neither branch, so nothing
                    // happens. With 1080px, that is x == 360.
                    offset.x > screenWidthInPx / 3 -> {
                        onNext()
                    }
                }
            }
            // The flag is cleared after release whether or not the press counted as a tap.
            isPressed.value = false
        }
    }
}
