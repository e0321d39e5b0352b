/*
 * Outcomes of autopayment registration; AvailableAutoPayments keeps one as its nullable
 * autoPaymentStatus.
 */
package ru.telvolin.paysdk.presentation.model.internal

internal enum class AutoPaymentStatusType {
    REGISTER_ERROR,
    REGISTER_SUCCESS,
    OTP_CONFIRM,
}
