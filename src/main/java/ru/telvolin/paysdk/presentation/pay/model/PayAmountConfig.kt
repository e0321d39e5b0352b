/*
 * Holds the amount data that every PayFragmentConfig variant receives. Only currentAmount is
 * required: the initial and cashback amounts default to null, the currency symbol is shown by
 * default, and the cashback amount is hidden by default.
 */
package ru.telvolin.paysdk.presentation.pay.model

import java.math.BigDecimal

internal class PayAmountConfig(
    val currentAmount: BigDecimal,
    val initialAmount: BigDecimal? = null,
    val amountWithCashBack: BigDecimal? = null,
    val isShowCurrencySymbol: Boolean = true,
    val isShowAmountWithCashBack: Boolean = false
)
