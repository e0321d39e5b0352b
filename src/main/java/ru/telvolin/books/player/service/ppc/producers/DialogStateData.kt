/*
 * Describes which dialog is showing: none, a login prompt with a title, a description and two
 * callbacks, or a delete confirmation with remove and cancel callbacks.
 */
package ru.telvolin.books.player.service.ppc.producers

import ru.telvolin.books.ui.compose.utils.UiText

sealed class DialogStateData {
    data object Hidden: DialogStateData()

    /**
     * Lambda fields take part in equals, so two instances that hold different callback objects are
     * unequal even when their texts match.
     */
    data class LoginContentDialog(
        val title: UiText,
        val description: UiText,
        val onLoginClick: () -> Unit,
        val onCancelClick: () -> Unit
    ): DialogStateData()

    data class DeleteDialog(
        val onRemoveClick: () -> Unit,
        val onCancelClick: () -> Unit
    ): DialogStateData()
}
