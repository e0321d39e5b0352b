/*
 * Builds rename and remove bottom-sheet actions for user files. Each action runs the caller's
 * callback and then onDismiss, so the sheet closes after every action. Remove uses the negative
 * text colour and orange tint, which marks it as destructive, while rename uses the primary colour
 * and tertiary tint.
 */
package ru.telvolin.books.bottomsheets.actions.base

import ru.telvolin.books.core.R
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionIconColorTint
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionTextColor
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetActionElement
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Провайдер действий над пользовательскими файлами
 */
internal class UserBookActionsProvider(private val onDismiss: () -> Unit) {

    fun getRenameActionData(
        onRename: () -> Unit
    ) = BottomSheetActionElement(
        iconRes = UiR.drawable.ic_common_bottom_sheet_rename,
        text = UiText.ResourceText(R.string.core_rename),
        textColor = ActionTextColor.PRIMARY,
        iconColorTint = ActionIconColorTint.TERTIARY
    ) {
        // The callback runs before dismissal, so it is invoked while the sheet is still showing.
        onRename()
        onDismiss()
    }

    fun getRemoveActionData(
        onRemove: () -> Unit
    ) = BottomSheetActionElement(
        iconRes = UiR.drawable.ui_ic_trash_fill,
        text = UiText.ResourceText(ru.telvolin.books.bottomsheets.R.string.bottom_sheets_delete_file),
        textColor = ActionTextColor.NEGATIVE,
        iconColorTint = ActionIconColorTint.NORMAL_ORANGE
    ) {
        onRemove()
        onDismiss()
    }
}
