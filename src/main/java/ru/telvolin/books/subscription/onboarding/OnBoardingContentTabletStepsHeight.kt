/*
 * Converts the reported pixel height of the tablet steps container to dp using the supplied
 * density. It writes the value into its shared state on every measurement, overwriting the
 * previous height.
 */
package ru.telvolin.books.subscription.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

internal class OnBoardingContentTabletStepsHeight(
    private val density: Density,
    private val containerStepsWidgetHeight: MutableState<Dp>
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        val dpHeight = with(density) { size.height.toDp() }
        containerStepsWidgetHeight.value = dpHeight
    }
}
