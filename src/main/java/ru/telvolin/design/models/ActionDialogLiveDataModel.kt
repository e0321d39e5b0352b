/*
 * Pairs a list position with an item; defaults are -1 and an empty no-op item.
 */
package ru.telvolin.design.models

import ru.telvolin.design.items.ActionItem

data class ActionDialogLiveDataModel(
    val position: Int = -1,
    val item: ActionItem = ActionItem("", null, action = {}),
)
