/*
 * Holds brightness UI state in one state flow that starts as null, so observers must handle null
 * until the first emit replaces it.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState

class BrightnessProducer : BrightnessEventProducer, BrightnessObserveProducer {
    private val privateState: MutableStateFlow<BrightnessUiState?> = MutableStateFlow(null)

    override val state: StateFlow<BrightnessUiState?> = privateState.asStateFlow()

    /**
     * MutableStateFlow.emit never actually suspends, so the suspend modifier here only follows the
     * interface.
     */
    override suspend fun emit(state: BrightnessUiState) {
        privateState.emit(state)
    }
}
