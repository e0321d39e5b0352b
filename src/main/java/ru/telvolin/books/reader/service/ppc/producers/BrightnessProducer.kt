/*
 * Backs both brightness interfaces with one state flow that starts at null. emit accepts only
 * non-null values, so once a state is published the flow never returns to null.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState

class BrightnessProducer : BrightnessEventProducer, BrightnessObserveProducer {

    private val privateState = MutableStateFlow<BrightnessUiState?>(null)

    override val state = privateState.asStateFlow()

    override suspend fun emit(state: BrightnessUiState) {
        privateState.emit(state)
    }
}
