/*
 * Holds the current index in one MutableStateFlow starting at 0 and serves both the read and the
 * write interfaces from that same flow.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CurrentIndexStateProducer : CurrentIndexStateObserveProducer, CurrentIndexStateEventProducer {

    private val privateState = MutableStateFlow(0)

    override val state: StateFlow<Int> = privateState.asStateFlow()

    override fun emit(index: Int) {
        // Setting value needs no coroutine, and an index equal to the current one is conflated, so
        // collectors are not notified again.
        privateState.value = index
    }
}
