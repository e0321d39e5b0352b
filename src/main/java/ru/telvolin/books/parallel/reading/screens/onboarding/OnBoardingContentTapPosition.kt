/*
 * Tap callback that splits the x axis into quarters: taps in the left quarter go back and taps in
 * the right quarter go forward.
 */
package ru.telvolin.books.parallel.reading.screens.onboarding

import androidx.compose.ui.geometry.Offset

private class OnBoardingContentTapPosition(
    private val screenWidthPx: Int,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        when {
            position.x < screenWidthPx / 4 -> onPrevious()
            // With 1080, taps below 270 go back and taps above 810 go forward.
            position.x > 3 * screenWidthPx / 4 -> onNext()
        }
    }
}
