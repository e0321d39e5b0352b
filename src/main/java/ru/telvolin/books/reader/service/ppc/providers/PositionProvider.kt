/*
 * A MutableStateFlow that starts at null backs both sides, so emit never suspends. Emitting null
 * puts observers back to the starting empty value, and an equal position emitted again is not
 * delivered.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.reader.entity.PositionDirection

class PositionProvider : PositionObserveProvider, PositionEventProvider {

    private val privateState = MutableStateFlow<PositionDirection?>(null)
    override val state: StateFlow<PositionDirection?> = privateState.asStateFlow()

    override suspend fun emit(position: PositionDirection?) {
        privateState.emit(position)
    }
}
