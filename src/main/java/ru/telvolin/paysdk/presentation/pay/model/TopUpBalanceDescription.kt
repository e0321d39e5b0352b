/*
 * Top-up balance text has two cases: the EmptyBalance singleton, or NotEnoughBalance with a card
 * title and the amount to top up.
 */
package ru.telvolin.paysdk.presentation.pay.model

import java.math.BigDecimal

internal sealed class TopUpBalanceDescription {
    object EmptyBalance : TopUpBalanceDescription()
    class NotEnoughBalance(val titleCard: String, val topUpAmount: BigDecimal) :
        TopUpBalanceDescription()
}
