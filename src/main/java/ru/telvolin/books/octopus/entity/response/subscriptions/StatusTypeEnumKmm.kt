/*
 * Subscription status kinds, each carrying a distinct integer id from one to six.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

enum class StatusTypeEnumKmm(
    val id: Int
) {
    ACTIVE(1),
    INACTIVE(2),
    CANCELED(3),
    SUSPENDED(4),
    AWAITING(5),
    AVAILABLE(6)
}
