/*
 * Payment-method codes for subscription events, each reported by its event string.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants

import ru.telvolin.books.metrics.events.common.constants.PaymentType

enum class SubscriptionsPaymentType(
    override val event: String
) : PaymentType {
    BankovskayaKarta("bankovskaya_karta"),
    LicevoiShcet("licevoi_shcet"),
    Monety("monety"),
}
