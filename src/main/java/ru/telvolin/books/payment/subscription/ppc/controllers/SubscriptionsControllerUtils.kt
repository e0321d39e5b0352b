/*
 * Builds localized billing texts for subscriptions and picks from a subscription list the entries
 * the client currently holds.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.core.utils.tryParseToUiDate
import ru.telvolin.books.entity.pojo.subscriptions.BillingType
import ru.telvolin.books.entity.pojo.subscriptions.Price
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionsList
import ru.telvolin.books.entity.pojo.subscriptions.toSubscriptionItem
import ru.telvolin.books.payment.R
import ru.telvolin.books.ui.compose.utils.UiText

internal fun createUntilBillingText(
    nextPaymentDateUtc: String,
): UiText = UiText.ResourceText(
    R.string.subscription_base_valid_until, nextPaymentDateUtc.tryParseToUiDate()
)

/**
 * availableCoins picks the plural form and is also the last format argument. For example, a price
 * value of 299.9 is truncated by toInt to "299", then joined to its symbol by a no-break space. A
 * null price or billing type gives an empty argument.
 */
internal fun createBillingTypeText(
    nextPaymentDateUtc: String,
    billingType: BillingType?,
    price: Price?,
    availableCoins: Int,
): UiText = UiText.PluralsTextWithArgs(
    R.plurals.subscription_books,
    availableCoins,
    nextPaymentDateUtc.tryParseToUiDate(),
    price?.let { "${it.value.toInt()}\u00A0${it.symbol}" } ?: "",
    billingType?.text
        ?.replaceFirstChar { firstChar -> firstChar.lowercaseChar() } ?: "",
    availableCoins,
)

fun ButtonUiState.isVisible() = this is ButtonUiState.Visible

/**
 * Keeps items with a client subscription, then drops any that toSubscriptionItem maps to null.
 */
val SubscriptionsList.currentClientSubscriptions: List<SubscriptionItem>
    get() = items.filter {
        it.clientSubscription != null
    }.mapNotNull {
        it.toSubscriptionItem()
    }
