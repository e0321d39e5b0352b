/*
 * Write-side contract that replaces the toolbar's whole list of actions.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.reader.ui.widgets.ToolbarAction

interface ToolbarActionsEventProducer {
    fun setToolbarActions(toolbarActions: List<ToolbarAction>)
}
