/*
 * Drag callback that consumes each pointer change and adds its delta to shared state, so the state
 * holds the total drag.
 */
package ru.telvolin.books.parallel.reading.screens.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange

private class OnBoardingContentHorizontalDragChange(
    private val dragAmountState: MutableState<Float>
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // Consuming marks this change as handled for other pointer handlers.
        change.consume()
        dragAmountState.value += dragAmount
    }
}
