/*
 * Joins a SubscriptionType with its PaymentInfoSubscription record, as held by PaySuccess.
 */
package ru.telvolin.paysdk.presentation.result.model

import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription

internal class SubscriptionInfo(
    val subscriptionType: SubscriptionType,
    val subscription: PaymentInfoSubscription,
)
