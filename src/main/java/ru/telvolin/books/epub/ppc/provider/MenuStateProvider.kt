/*
 * Holds the menu state in one StateFlow that starts at INITIAL; emit sets any state, and closeMenu
 * sets HIDDEN.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.epub.ui.ppc.EpubMenuState

class MenuStateProvider : MenuStateObserveProvider, MenuStateEventProvider {
    private val privateState = MutableStateFlow(EpubMenuState.INITIAL)
    override val menuState: StateFlow<EpubMenuState> = privateState.asStateFlow()

    override suspend fun emit(state: EpubMenuState) {
        privateState.emit(state)
    }

    /**
     * Does not suspend, so it can be called outside a coroutine; setting value has the same effect
     * as emit on a StateFlow.
     */
    override fun closeMenu() {
        privateState.value = EpubMenuState.HIDDEN
    }
}
