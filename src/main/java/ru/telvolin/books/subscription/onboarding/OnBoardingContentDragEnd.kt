/*
 * At drag end, picks the next or previous page from the accumulated horizontal drag, then clears
 * the total.
 */
package ru.telvolin.books.subscription.onboarding

import androidx.compose.runtime.MutableFloatState

internal class OnBoardingContentDragEnd(
    private val screenWidthInPx: Int,
    private val onNext: () -> Unit,
    private val onPrevious: () -> Unit,
    private val horizontalDragAmountState: MutableFloatState
) : () -> Unit {

    override fun invoke() {
        when {
            // The threshold is a tenth of the screen width, using integer division. With 1080px,
            // below -108 goes next, above 108 goes back, and anything between does nothing.
            horizontalDragAmountState.floatValue < -screenWidthInPx / 10 -> {
                onNext()
            }

            horizontalDragAmountState.floatValue > screenWidthInPx / 10 -> {
                onPrevious()
            }
        }
        // Resetting to zero lets the press handler treat the next gesture as a possible tap.
        horizontalDragAmountState.floatValue = 0f
    }
}
