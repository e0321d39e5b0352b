/*
 * One state flow backs both toolbar action contracts: setters write it and observers read it.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.reader.ui.widgets.ToolbarAction

internal class ToolbarActionsProducer : ToolbarActionsEventProducer, ToolbarActionsObserveProducer {

    /**
     * Empty until the first set.
     */
    private val privateState = MutableStateFlow<List<ToolbarAction>>(emptyList())
    override val toolbarActionsFlow: StateFlow<List<ToolbarAction>> = privateState.asStateFlow()

    override fun setToolbarActions(toolbarActions: List<ToolbarAction>) {
        // Replaces the whole list; an equal list triggers no update.
        privateState.value = toolbarActions
    }
}
