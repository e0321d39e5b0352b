/*
 * Stores chapters UI data in one MutableStateFlow that starts at ChaptersUiData.NONE, exposes it
 * read-only to observers, and lets emit replace it.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.player.entity.ChaptersUiData

class ChaptersProducerImpl : ChaptersObserveProducer, ChaptersEventProducer {
    private val privateState = MutableStateFlow<ChaptersUiData>(ChaptersUiData.NONE)
    override val state: StateFlow<ChaptersUiData> = privateState.asStateFlow()

    override fun emit(data: ChaptersUiData) {
        // The last write wins, and a value equal to the current one is not delivered again.
        privateState.value = data
    }
}
