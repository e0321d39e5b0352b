/*
 * Keeps the dialog state in one MutableStateFlow and implements both the read and the write
 * interfaces over it.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class DialogStateProducer : DialogStateObserveProducer, DialogStateEventProducer {

    /**
     * Starts as Hidden, so no dialog shows until the first emit.
     */
    private val privateState = MutableStateFlow<DialogStateData>(DialogStateData.Hidden)

    override val state: StateFlow<DialogStateData> = privateState.asStateFlow()

    override suspend fun emit(data: DialogStateData) {
        // An equal value is conflated and not sent to collectors again.
        privateState.emit(data)
    }
}
