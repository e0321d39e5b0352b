/*
 * Module-internal read-side contract that exposes the current toolbar action list as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.reader.ui.widgets.ToolbarAction

internal interface ToolbarActionsObserveProducer {
    val toolbarActionsFlow: StateFlow<List<ToolbarAction>>
}
