/*
 * Pairs the text for a button with the action to run when it is clicked.
 */
package ru.telvolin.books.payment.subscription.ui.widget

import ru.telvolin.books.ui.compose.utils.UiText

data class ChangeBillingButtonUi(
    val buttonText: UiText,
    val onClick: () -> Unit,
)
