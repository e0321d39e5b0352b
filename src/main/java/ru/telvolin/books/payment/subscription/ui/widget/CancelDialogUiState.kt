/*
 * Models whether the cancel-subscription dialog is shown. When it is visible, it carries the
 * description and two callbacks that each take a TextModel.
 */
package ru.telvolin.books.payment.subscription.ui.widget

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.ui.compose.utils.UiText

sealed class CancelDialogUiState {
    object Hidden : CancelDialogUiState()

    class Visible(
        val description: UiText,
        val onDismissRequest: (TextModel) -> Unit,
        val onCancelSubscriptionClick: (TextModel) -> Unit,
    ) : CancelDialogUiState()
}
