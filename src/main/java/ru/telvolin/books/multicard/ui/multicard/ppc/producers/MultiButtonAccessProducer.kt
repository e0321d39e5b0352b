/*
 * Stores the button state in a MutableStateFlow that stays Loading until the first emit and
 * exposes it read-only through both interfaces.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.content.ui.entity.MultiCardButtonState

class MultiButtonAccessProducer : MultiButtonAccessObserveProducer, MultiButtonAccessEventProducer {

    private val privateState = MutableStateFlow<MultiCardButtonState>(MultiCardButtonState.Loading)

    override val state: StateFlow<MultiCardButtonState> = privateState.asStateFlow()

    override suspend fun emit(data: MultiCardButtonState) {
        // This acts like assigning value: it does not suspend, and a state equal to the current
        // one is not delivered again.
        privateState.emit(data)
    }
}
