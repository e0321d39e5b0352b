/*
 * Implements both menu-state contracts over one MutableStateFlow that starts at
 * EpubMenuState.INITIAL, so each emit reaches menuState collectors.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.epub.ui.ppc.EpubMenuState

internal class MenuStateProducer : MenuStateObserveProducer, MenuStateEventProducer {

    private val privateState = MutableStateFlow(EpubMenuState.INITIAL)
    override val menuState: StateFlow<EpubMenuState> = privateState.asStateFlow()

    /**
     * A state equal to the current one does not notify collectors again.
     */
    override suspend fun emit(state: EpubMenuState) {
        privateState.emit(state)
    }
}
