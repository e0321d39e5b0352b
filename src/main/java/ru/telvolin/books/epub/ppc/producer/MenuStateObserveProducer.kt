/*
 * Read-side contract that exposes the current EpubMenuState as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.epub.ui.ppc.EpubMenuState

interface MenuStateObserveProducer {
    val menuState: StateFlow<EpubMenuState>
}
