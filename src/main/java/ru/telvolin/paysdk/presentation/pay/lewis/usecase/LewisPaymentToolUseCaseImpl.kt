/*
 * Answers questions about the payment tool by reading the shared payment-tools state from
 * ShareDataRepository on every call, with nothing cached here.
 */
package ru.telvolin.paysdk.presentation.pay.lewis.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

/**
 * Имплементация [LewisPaymentToolUseCase]
 * @property shareDataRepository - [ShareDataRepository]
 *
 * @constructor
 */
internal class LewisPaymentToolUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : LewisPaymentToolUseCase {
    override fun getCurrentPaymentTool(): PaymentMethodTool? {
        return shareDataRepository.getSharedData().paymentTools.currentPaymentTool
    }
    override fun isNoHaveMorePaymentTools(): Boolean {
        val paymentTools = shareDataRepository.getSharedData().paymentTools
        val methods = paymentTools.paymentMethods
        // A null methods object or list makes the left side null, which is not equal to 1. So
        // null, empty, or two or more tools all return false.
        return methods?.paymentTools?.size == 1
    }
}
