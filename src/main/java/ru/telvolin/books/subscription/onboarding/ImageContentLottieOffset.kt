/*
 * Converts a measured pixel height to dp and, when it exceeds the box's maximum height, stores
 * half of the overflow in shared state as a vertical offset for the animation.
 */
package ru.telvolin.books.subscription.onboarding

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

internal class ImageContentLottieOffset(
    private val density: Density,
    private val boxWithConstraintsScope: BoxWithConstraintsScope,
    private val lottieHeightOffset: MutableState<Dp>
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        val dpHeight = with(density) { size.height.toDp() }
        // Centers the animation vertically when it is taller than the container
        if (dpHeight > boxWithConstraintsScope.maxHeight) {
            // For example, 600dp content in a 500dp box gives a 50dp offset. Content that fits
            // leaves the earlier offset unchanged.
            lottieHeightOffset.value = (dpHeight - boxWithConstraintsScope.maxHeight).div(2)
        }
    }
}
