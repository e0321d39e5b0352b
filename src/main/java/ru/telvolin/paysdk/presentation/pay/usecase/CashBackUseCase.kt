/*
 * Declares read access to the payment's loyalty data and a cashback estimate for a given amount.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import java.math.BigDecimal
import ru.telvolin.paysdk.presentation.pay.model.CashBackInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoLoyalty

internal interface CashBackUseCase {

    fun getPaymentLoyalty(): PaymentInfoLoyalty?
    fun getCashBackInfo(amount: BigDecimal): CashBackInfo
}
