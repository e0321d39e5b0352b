/*
 * Holds the floating progress indicator state, starting at Hidden, in one flow that both contracts
 * share. Emit replaces the value, and equal values are not delivered to collectors again.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.common.reader.ui.progress.ProgressFloatingState

internal class ProgressFloatingVisibilityStateProducer :
    ProgressFloatingVisibilityStateEventProducer,
    ProgressFloatingVisibilityStateObserveProducer {

    private val privateState = MutableStateFlow<ProgressFloatingState>(ProgressFloatingState.Hidden)
    override val floatingState = privateState.asStateFlow()

    override suspend fun emit(state: ProgressFloatingState) {
        privateState.emit(state)
    }
}
