/*
 * Holds the current ProgressData in a MutableStateFlow seeded with ProgressData(), so readers get
 * a value even before the first emit.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.epub.entity.ProgressData

class ProgressDataProvider : ProgressDataEventProvider, ProgressDataObserveProvider {

    /**
     * ProgressData() needs that type to be constructible with no arguments.
     */
    private val privateState = MutableStateFlow(ProgressData())

    override val progressDataState: StateFlow<ProgressData> = privateState.asStateFlow()

    override suspend fun emit(data: ProgressData) {
        privateState.emit(data)
    }
}
