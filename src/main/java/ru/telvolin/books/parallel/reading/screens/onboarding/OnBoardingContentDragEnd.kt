/*
 * Ends a drag by choosing the next or previous page from the accumulated drag, then resets that
 * drag.
 */
package ru.telvolin.books.parallel.reading.screens.onboarding

import androidx.compose.runtime.MutableState

private class OnBoardingContentDragEnd(
    private val screenWidthPx: Int,
    private val onNext: () -> Unit,
    private val onPrevious: () -> Unit,
    private val dragAmountState: MutableState<Float>
): () -> Unit {
    override fun invoke() {
        when {
            // With a width of 1080, the threshold is 108, so a drag of -120 calls onNext.
            dragAmountState.value < -screenWidthPx / 10 -> onNext()
            dragAmountState.value > screenWidthPx / 10 -> onPrevious()
        }
        dragAmountState.value = 0F
    }
}
