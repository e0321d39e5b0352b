/*
 * Reads and clears payment-tool state kept in the shared data object from ShareDataRepository,
 * fetching that object again on every access instead of holding it. The getters expose the current
 * tool, the scanned card data and the card info. The clean methods set those fields to null, so
 * later reads return null until something sets them again.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.ScanCardData
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo

internal class PaymentToolUseCaseImpl(
    private val shareDataRepository: ShareDataRepository,
) : PaymentToolUseCase {
    override val currentPaymentTool: PaymentMethodTool? get() =
        shareDataRepository.getSharedData().paymentTools.currentPaymentTool

    /**
     * True only when the list has exactly one tool. A null paymentMethods or a null list gives
     * null, which is not equal to 1, so the result is false, as it is for an empty list.
     */
    override fun isNoHaveMorePaymentTools(): Boolean =
        shareDataRepository.getSharedData().paymentTools.paymentMethods?.paymentTools?.size == 1

    override fun getScanCardData(): ScanCardData? =
        shareDataRepository.getSharedData().paymentTools.emvCardData

    override fun cleanScanCardData() {
        shareDataRepository.getSharedData().paymentTools.emvCardData = null
    }

    override val cardInfo: CardInfo? get() =
        shareDataRepository.getSharedData().paymentTools.cardInfo

    override fun cleanCardInfo() {
        shareDataRepository.getSharedData().paymentTools.cardInfo = null
    }

    override fun toolTipShowed() {
        // Does nothing when no current tool is set.
        currentPaymentTool?.isToolTipShowed = true
    }
}
