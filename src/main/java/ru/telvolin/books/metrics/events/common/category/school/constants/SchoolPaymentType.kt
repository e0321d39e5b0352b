/*
 * Payment-type values for school events, each exposing its literal event string through
 * PaymentType.
 */
package ru.telvolin.books.metrics.events.common.category.school.constants

import ru.telvolin.books.metrics.events.common.constants.PaymentType

enum class SchoolPaymentType(override val event: String) : PaymentType {
    BankovskayaKarta("bankovskaya_karta"),
    LicevoiShcet("licevoi_shcet")
}
