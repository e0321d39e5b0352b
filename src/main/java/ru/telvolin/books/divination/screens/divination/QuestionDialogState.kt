/*
 * Says whether the question dialog is hidden, or visible with an optional id, a title and a hint.
 */
package ru.telvolin.books.divination.screens.divination

import ru.telvolin.books.ui.compose.utils.UiText

internal sealed class QuestionDialogState {

    object HIDDEN : QuestionDialogState()

    internal data class VISIBLE(
        val id: Int?,
        val title: UiText,
        val hint: UiText
    ) : QuestionDialogState()

}
