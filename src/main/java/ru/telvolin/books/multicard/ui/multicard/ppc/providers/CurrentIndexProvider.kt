/*
 * One emit serves both index write interfaces and feeds a shared flow whose read-only view is
 * state.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CurrentIndexProvider : CurrentIndexEventProvider, CurrentIndexObserveProvider, CurrentIndexActionProvider {
    /**
     * Replay 1 gives each new collector the latest index, so emits of 3 then 5 before collection
     * yield just 5. Emit suspends only once slow collectors fill the single extra slot.
     */
    private val privateState = MutableSharedFlow<Int>(1, 1, BufferOverflow.SUSPEND)

    override val state: SharedFlow<Int> = privateState.asSharedFlow()


    override suspend fun emit(currentIndex: Int) {
        privateState.emit(currentIndex)
    }
}
