/*
 * Holds what the reader's action controls show: either a full set of bottom-menu and toolbar
 * actions with their callbacks, or a placeholder.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import ru.telvolin.books.reader.ui.widgets.BottomMenuAction
import ru.telvolin.books.reader.ui.widgets.ToolbarAction

sealed class BaseActionsDataState {

    class BaseActionsData(
        val bottomMenuActions: List<BottomMenuAction>,
        val toolbarActions: List<ToolbarAction>,
        val onHide: () -> Unit,
        private val onBackClicked: () -> Unit,
        val onPageChanged: (Int) -> Unit,
        val isFull: Boolean
    ) : BaseActionsDataState()

    /**
     * Stands for the state in which no action data exists yet to display.
     */
    object Placeholder : BaseActionsDataState()
}
