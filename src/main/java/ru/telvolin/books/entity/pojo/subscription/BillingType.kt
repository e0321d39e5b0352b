/*
 * Enumerates six billing kinds, marked deprecated in favour of SubscriptionItem.
 */
package ru.telvolin.books.entity.pojo.subscription

@Deprecated(message = "Use from SubscriptionItem")
enum class BillingType {
    NONE,
    ACCOUNT,
    BONUS,
    IN_APP,
    CARD,
    FREE
}
