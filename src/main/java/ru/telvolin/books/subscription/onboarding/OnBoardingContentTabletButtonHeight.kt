/*
 * Converts the measured pixel height of the tablet button container to dp with the given density.
 * It stores the result in shared state each time the size is reported, replacing any earlier
 * value.
 */
package ru.telvolin.books.subscription.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

internal class OnBoardingContentTabletButtonHeight(
    private val density: Density,
    private val containerButtonWidgetHeight: MutableState<Dp>
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        val dpHeight = with(density) { size.height.toDp() }
        containerButtonWidgetHeight.value = dpHeight
    }
}
