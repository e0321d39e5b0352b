package ru.telvolin.design.viewmodels

import ru.telvolin.design.BaseMTSModalDialogViewModel
import ru.telvolin.design.items.ActionItem

/**
 * Keeps the content of an [ru.telvolin.design.dialogs.ActionDialog] across recreation; every field
 * stays null until the dialog's view is first destroyed.
 */
class ActionDialogViewModel : BaseMTSModalDialogViewModel() {
    var subtitle: String? = null
    var actionItems: List<ActionItem>? = null
    var negativeActionItem: ActionItem? = null
}
