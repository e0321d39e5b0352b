/*
 * Holds the single confirmation input type for a payment confirmation.
 */
package ru.telvolin.paysdkcore.domain.model.confirm

data class PaymentConfirmInput(
    val confirmInput: PaymentConfirmInputType
)
