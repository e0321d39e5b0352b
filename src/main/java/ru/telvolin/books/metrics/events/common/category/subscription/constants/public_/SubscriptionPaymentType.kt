/*
 * Two payment kinds, matching BuyPaymentType without its Coins value.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants.public_

enum class SubscriptionPaymentType {
    Card,
    Account
}
