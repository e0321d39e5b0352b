/*
 * Ends a drag by choosing the next or previous page from the accumulated drag, then resets that
 * drag.
 */
package ru.telvolin.books.parallel.reading.screens.onboarding

import androidx.compose.runtime.MutableState

private class OnBoardingContentHorizontalDragEnd(
    private val screenHeightWithDp: Int,
    private val onNext: () -> Unit,
    private val onPrevious: () -> Unit,
    private val dragAmountState: MutableState<Float>
): () -> Unit {
    override fun invoke() {
        when {
            // With screenHeightWithDp 800, the threshold is 80, so -100 calls onNext and +50 calls
            // nothing.
            dragAmountState.value < -(screenHeightWithDp / 10) -> onNext()
            dragAmountState.value > screenHeightWithDp / 10 -> onPrevious()
        }
        // The reset starts the next gesture from zero.
        dragAmountState.value = 0F
    }
}
