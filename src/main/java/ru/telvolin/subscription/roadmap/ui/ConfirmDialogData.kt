/*
 * Holds what the confirmation dialog shows and passes back on confirm: the subscription and its
 * billing type.
 */
package ru.telvolin.subscription.roadmap.ui

import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Subscription

data class ConfirmDialogData(
    val subscription: Subscription,
    val billingTypeEnum: BillingTypeEnum,
)
