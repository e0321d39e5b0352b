/*
 * Write-side contract for publishing the list of bottom menu actions.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.epub.widgets.BottomMenuAction

interface BottomMenuActionsEventProducer {
    fun setBottomMenuActions(bottomMenuActions: List<BottomMenuAction>)
}
