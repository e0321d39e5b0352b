/*
 * Lists the dialog states the podcasts screen can show, each holding its own callbacks and text.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import ru.telvolin.books.ui.compose.utils.UiText

sealed class DialogStateData {

    /**
     * Data class equality compares the lambdas by reference, so two instances built with new
     * lambdas are unequal and both reach StateFlow collectors.
     */
    data class DeleteDialog(
        val onYesClick: () -> Unit,
        val onNoClick: () -> Unit,
    ) : DialogStateData()

    data class AdultDialog(
        val onYesClick: () -> Unit,
        val onNoClick: () -> Unit,
    ) : DialogStateData()

    /**
     * Takes UiText title and description plus login and cancel callbacks.
     */
    data class LoginContentDialog(
        val title: UiText,
        val description: UiText,
        val onLoginClick: () -> Unit,
        val onCancelClick: () -> Unit,
    ) : DialogStateData()

    /**
     * Hidden carries no data.
     */
    object Hidden : DialogStateData()
}
