/*
 * Holds the full flag in one MutableStateFlow seeded from AppEpubData. Callers write it through
 * emit and read it through the read-only StateFlow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.epub.di.AppEpubData

class FullProvider(data: AppEpubData) : FullEventProvider,
    FullObserveProvider {
    /**
     * Being a StateFlow, emitting a value equal to the current one does not notify collectors.
     */
    private val privateState = MutableStateFlow(data.isFull)
    override val isFullState: StateFlow<Boolean> = privateState.asStateFlow()

    override suspend fun emit(isFull: Boolean) {
        privateState.emit(isFull)
    }
}
