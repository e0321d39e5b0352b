/*
 * Handles a tap on an action-sheet item: it first dismisses the sheet shown by the chat fragment,
 * then runs the action stored in the chosen item.
 */
package ru.telvolin.support_chat

import ru.telvolin.design.dialogs.dismissMTSActionSheet
import ru.telvolin.design.models.ActionDialogLiveDataModel

/**
 * Метод нажатия на "пункт меню"
 * */
internal class ActionSheetItemHandler(
    private val host: ChatFragment
) : Function1<ActionDialogLiveDataModel, Unit> {
    override fun invoke(p1: ActionDialogLiveDataModel) {
        val item = p1.component2()

        host.dismissMTSActionSheet()
        item.action.invoke()
    }
}
