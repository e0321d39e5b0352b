/*
 * Passes the current index to the state/event producer only while the index points at an item of
 * the loaded multicard. Both streams are combined, and collection runs inside the provider's
 * repeatOnLifecycle block.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.combine
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateEventProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider

class CurrentIndexController(
    private val currentIndexObserveProvider: CurrentIndexObserveProvider,
    private val multiCardObserveProvider: MultiCardObserveProvider,
    private val currentIndexStateEventProducer: CurrentIndexStateEventProducer,
    private val repeatOnLifecycleProvider: RepeatOnLifecycleProvider
) : MainMultiCardController {

    /**
     * Combine recomputes when either flow emits, so a held index is checked again after the items
     * change. For example, index 3 with three items gives null, and once a fourth item loads, 3 is
     * forwarded.
     */
    override suspend fun create() = repeatOnLifecycleProvider.repeatOnLifecycle {
        // Only forward the index when it points at an item of the loaded multicard
        combine(multiCardObserveProvider.state, currentIndexObserveProvider.state) { state, index ->
            val isValidIndex = (state.dataIfSuccess?.items?.getOrNull(index) != null)
            // Null marks an out-of-range index or a state without data, and collect then emits
            // nothing.
            if (isValidIndex) index else null
        }
            .collect { currentIndex ->
                if (currentIndex != null) currentIndexStateEventProducer.emit(currentIndex)
            }
    }
}
