/*
 * Keeps the current dialog in one MutableStateFlow starting at Hidden and exposes it to both
 * observers and emitters.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DialogStateProducer : DialogStateObserveProducer, DialogStateEventProducer {

    private val privateState = MutableStateFlow<DialogStateData>(DialogStateData.Hidden)

    override val state: StateFlow<DialogStateData> = privateState.asStateFlow()

    override suspend fun emit(data: DialogStateData) {
        // emit on a MutableStateFlow never actually suspends; it sets the value, and equal states
        // are conflated.
        privateState.emit(data)
    }
}
