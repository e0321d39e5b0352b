/*
 * Starts a payment on the server. It reads the session's shared data, builds the request params
 * through the builder use case, and calls the core repository. Any stored error is cleared on
 * subscribe, and a failure is written back to the shared repository.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

/**
 * Class implementation UseCase to start the payment process.
 *
 * @param paySdkCoreRepository interface to pay Sdk Core Api
 * @param paymentProcessBuilderUseCase interface builder of payment process params
 */
internal class PaymentProcessUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
    private val paymentProcessBuilderUseCase: PaymentProcessBuilderUseCase
) : PaymentProcessUseCase {

    /**
     * Method to start payment process
     *
     * @return [PaymentProcessInfo]
     */
    override fun startPaymentProcess(): Single<PaymentProcessInfo> {
        // This throws if no current payment tool is set in shared data, so one must be chosen
        // before this call.
        val paymentMethodTool =
            shareDataRepository.getSharedData().paymentTools.currentPaymentTool!!

        return paySdkCoreRepository.paymentProcess(
            shareDataRepository.getSessionId(),
            paymentProcessBuilderUseCase.buildParams(
                method = paymentMethodTool,
                fiscalData = shareDataRepository.getSharedData().fiscalData,
                cashBackUseAmount = if (shareDataRepository.getSharedData().isCashBackOn == true) {
                    // The amount is passed only when isCashBackOn is exactly true; null or false
                    // sends null, so no loyalty block is built.
                    shareDataRepository.getSharedData().cashBackUseAmount
                } else null,
                redirectUrl = null
            )
        ).doOnSubscribe {
            // This runs on each subscribe, so an earlier error does not carry over to a new
            // attempt.
            shareDataRepository.cleanError()
        }.paySdkDoOnErrorEx { e ->
            shareDataRepository.setError(e.payError)
        }.map { it }
    }
}
