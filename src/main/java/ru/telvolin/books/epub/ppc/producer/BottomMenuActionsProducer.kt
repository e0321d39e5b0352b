/*
 * Keeps the bottom menu action list in one state flow that starts empty; setBottomMenuActions
 * replaces the whole list and bottomMenuActionsFlow exposes it read-only.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.epub.widgets.BottomMenuAction

class BottomMenuActionsProducer : BottomMenuActionsEventProducer, BottomMenuActionsObserveProducer {

    private val privateState: MutableStateFlow<List<BottomMenuAction>> = MutableStateFlow(emptyList())

    override val bottomMenuActionsFlow: StateFlow<List<BottomMenuAction>> = privateState.asStateFlow()

    override fun setBottomMenuActions(bottomMenuActions: List<BottomMenuAction>) {
        // A list equal to the current one, element by element, causes no new emission to
        // collectors.
        privateState.value = bottomMenuActions
    }
}
