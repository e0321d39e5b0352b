/*
 * The two autopayment modes, used as the keys of AvailableAutoPayments.autoPaymentParams.
 */
package ru.telvolin.paysdk.presentation.model.internal

internal enum class AutoPaymentType {
    BALANCE,
    SCHEDULE
}
