/*
 * Lists what the payment module needs from outside: input, output and analytics APIs, a road map
 * factory and a ComposeClew.
 */
package ru.telvolin.books.payment.di.api

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

interface PaymentDependencies {
    val paymentOutputApi: PaymentOutputApi
    val paymentInputApi: PaymentInputApi
    val paymentAnalyticsApi: PaymentAnalyticsApi
    val subscriptionRoadMapFactory: SubscriptionRoadMap.Factory
    val composeClew: ComposeClew
}
