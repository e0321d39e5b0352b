/*
 * Cashback state is either Available, with the available and used amounts and a premium flag, or
 * Unavailable, which carries no data.
 */
package ru.telvolin.paysdk.presentation.pay.model

internal sealed class CashBackInfo {

    class Available(
        val availableCashback: Int,
        val useCashBack: Int,
        val isPremiumActive: Boolean
    ) : CashBackInfo()

    object Unavailable : CashBackInfo()
}
