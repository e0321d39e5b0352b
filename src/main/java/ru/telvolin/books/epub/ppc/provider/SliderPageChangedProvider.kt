/*
 * Keeps the slider's current page in a state flow: setCurrentPage overwrites it, and observers of
 * sliderPageChangedAction receive each change.
 */
package ru.telvolin.books.epub.ppc.provider

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@StabilityInferred(parameters = 0)
class SliderPageChangedProvider : SliderPageChangedObserveProvider,
    SliderPageChangedActionProvider {

    /**
     * Starts at page 0, and a state flow skips equal values, so setting the same page twice emits
     * only once.
     */
    private val privateState = MutableStateFlow(0)
    override val sliderPageChangedAction: Flow<Int> get() = privateState

    override fun setCurrentPage(currentPage: Int) {
        privateState.value = currentPage

    }
}
