/*
 * Adds each horizontal drag delta to a shared float state, which the drag-end and press handlers
 * later read. Each change is consumed as it is counted.
 */
package ru.telvolin.books.subscription.onboarding

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange

internal class OnBoardingContentDrag(
    private val horizontalDragAmountState: MutableFloatState
) : (PointerInputChange, Float) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        horizontalDragAmountState.floatValue =
            horizontalDragAmountState.floatValue + dragAmount
    }
}
