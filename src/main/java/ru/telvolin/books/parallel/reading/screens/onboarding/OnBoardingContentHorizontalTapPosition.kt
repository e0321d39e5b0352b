/*
 * Tap callback that splits the x axis into quarters: taps in the left quarter go back and taps in
 * the right quarter go forward.
 */
package ru.telvolin.books.parallel.reading.screens.onboarding

import androidx.compose.ui.geometry.Offset

private class OnBoardingContentHorizontalTapPosition(
    private val screenHeightWithDp: Int,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        when {
            position.x < screenHeightWithDp / 4 -> onPrevious()
            // With 800, taps below 200 go back, taps above 600 go forward, and taps in between do
            // nothing.
            position.x > 3 * screenHeightWithDp / 4 -> onNext()
        }
    }
}
