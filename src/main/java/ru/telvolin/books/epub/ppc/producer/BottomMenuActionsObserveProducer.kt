/*
 * Read-side contract exposing the current bottom menu action list as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.epub.widgets.BottomMenuAction

interface BottomMenuActionsObserveProducer {
    val bottomMenuActionsFlow: StateFlow<List<BottomMenuAction>>
}
