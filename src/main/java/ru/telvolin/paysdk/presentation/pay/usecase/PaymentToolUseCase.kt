/*
 * Declares the state for the selected payment tool and card info, with operations to check for
 * further tools, read scanned card data, clear card or scan data and mark a tooltip shown.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import ru.telvolin.paysdk.presentation.model.internal.ScanCardData
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo

internal interface PaymentToolUseCase {

    val currentPaymentTool: PaymentMethodTool?
    val cardInfo: CardInfo?
    fun isNoHaveMorePaymentTools(): Boolean
    fun getScanCardData(): ScanCardData?
    fun cleanCardInfo()
    fun cleanScanCardData()
    fun toolTipShowed()
}
