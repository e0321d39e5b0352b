package ru.telvolin.paysdk.presentation.pay.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.ScanCardData
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo

internal class PaymentToolUseCaseImpl(
    private val shareDataRepository: ShareDataRepository,
) : PaymentToolUseCase {
    override fun getCurrentPaymentTool(): PaymentMethodTool? =
        shareDataRepository.sharedData.paymentTools.currentPaymentTool

    /**
     * True only when exactly one tool is listed; a null list and an empty list both give false.
     */
    override fun isNoHaveMorePaymentTools(): Boolean =
        shareDataRepository.sharedData.paymentTools.paymentMethods?.paymentTools?.size == 1

    override fun getScanCardData(): ScanCardData? =
        shareDataRepository.sharedData.paymentTools.emvCardData

    override fun cleanScanCardData() {
        // Later getScanCardData calls return null until the scan data is set again.
        shareDataRepository.sharedData.paymentTools.emvCardData = null
    }

    override fun getCardInfo(): CardInfo? =
        shareDataRepository.sharedData.paymentTools.cardInfo

    override fun cleanCardInfo() {
        shareDataRepository.sharedData.paymentTools.cardInfo = null
    }

    override fun toolTipShowed() {
        // Does nothing when no current tool is set.
        getCurrentPaymentTool()?.setToolTipShowed(true)
    }
}
