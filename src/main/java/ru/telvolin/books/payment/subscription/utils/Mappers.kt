/*
 * Maps a billing type to a change-billing button that shows the type's text and calls one of two
 * callbacks.
 */
package ru.telvolin.books.payment.subscription.utils

import ru.telvolin.books.entity.pojo.subscriptions.BillingTypes
import ru.telvolin.books.payment.subscription.ui.widget.ChangeBillingButtonUi
import ru.telvolin.books.ui.compose.utils.UiText

/** Превращает тип биллинга в данные для UI. */
internal fun BillingTypes.toButtonsUi(
    onWalletNeeded: () -> Unit,
    onAccountNeeded: () -> Unit
): ChangeBillingButtonUi {
    // The callback is picked once, at mapping time: onWalletNeeded when
    // isWalletRegistrationRequired is true, otherwise onAccountNeeded.
    return ChangeBillingButtonUi(
        buttonText = UiText.DynamicText(text),
        onClick = if (isWalletRegistrationRequired) onWalletNeeded else onAccountNeeded
    )
}
