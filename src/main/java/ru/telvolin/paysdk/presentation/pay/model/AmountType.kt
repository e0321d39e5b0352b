/*
 * Three amount kinds; Refill and RefillLewis configs each carry one as amountType.
 */
package ru.telvolin.paysdk.presentation.pay.model

internal enum class AmountType {
    RECOMMENDATION,
    DEFAULT,
    INIT
}
