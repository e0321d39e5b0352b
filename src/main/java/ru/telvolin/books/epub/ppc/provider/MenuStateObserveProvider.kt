/*
 * Read side for the menu state, as a StateFlow that always has a value.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.epub.ui.ppc.EpubMenuState

interface MenuStateObserveProvider {
    val menuState: StateFlow<EpubMenuState>
}
