/*
 * Enumerates the text variants an auto-payment screen can show.
 */
package ru.telvolin.paysdk.presentation.autopayment.model

internal enum class AutoPaymentTextType {
    SINGLE_BALANCE,
    SINGLE_SCHEDULE,
    ALL
}
