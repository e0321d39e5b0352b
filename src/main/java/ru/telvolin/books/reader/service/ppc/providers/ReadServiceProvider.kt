/*
 * A MutableStateFlow that starts at null backs both sides. emit takes only non-null values, so
 * once set the state never goes back to null, and the same value emitted again is not delivered.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ReadServiceProvider : ReadServiceObserveProvider, ReadServiceEventProvider {

    private val privateState = MutableStateFlow<ReadState?>(null)
    override val state: StateFlow<ReadState?> = privateState.asStateFlow()

    override suspend fun emit(readState: ReadState) {
        privateState.emit(readState)
    }
}
