/*
 * Two payment choices, Card and Account, carrying no event string.
 */
package ru.telvolin.books.metrics.events.common.category.school.constants.public_

enum class SchoolSubscriptionPaymentType {
    Card,
    Account
}
