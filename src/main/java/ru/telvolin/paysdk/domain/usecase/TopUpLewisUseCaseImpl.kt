/*
 * Checks whether a card's balance already covers the shared payment amount and, if it does not,
 * prepares a refill session through the core repository. Each step is a chained Single that passes
 * TopUpLewisInfo forward as a copy with more fields filled in: the balance flag, then a refill
 * session id, then a service id, then an SBP payment tool.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.TopUpLewisInfo
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal class TopUpLewisUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : TopUpLewisUseCase {
    override fun startTopUpLewisSession(lewisInfo: TopUpLewisInfo): Single<TopUpLewisInfo> {
        val sessionId = shareDataRepository.getSessionId()
        // A null cardId throws here, before the Single exists, so onErrorResumeNext does not catch
        // it.
        return paySdkCoreRepository.getMtsDengiCardBalance(sessionId, lewisInfo.cardId!!).singleOrError()
            .flatMap { balance ->
                if (balance.amount >= shareDataRepository.getSharedData().amount!!) {
                    Single.just(lewisInfo.copy(isNotEnoughBalance = false))
                } else {
                    Single.just(lewisInfo)
                }
            }.onErrorResumeNext { _: Throwable ->
                Single.just(lewisInfo)
            }.flatMap {
                // A sufficient balance ends the chain with the "balance success" error
                if (it.isNotEnoughBalance) {
                    paySdkCoreRepository.simpleInitRefill(it.serviceToken!!, null).flatMap { refillInit ->
                        Single.just(it.copy(sessionId = refillInit.sessionId))
                    }
                } else {
                    // Thrown inside flatMap, this becomes the Single's error, and the service and
                    // params steps are skipped.
                    throw PaySdkException(0, ErrorDomainModel.buildBalanceSuccessError())
                }
            }.flatMap {
                paySdkCoreRepository.simpleInitServices(it.sessionId!!, emptyMap()).flatMap { serviceParams ->
                    if (serviceParams.services.size == 1) {
                        Single.just(it.copy(serviceId = serviceParams.services[0].id))
                    } else {
                        throw PaySdkException(0, ErrorDomainModel.buildUnknownError())
                    }
                }
            }.flatMap {
                // The response is ignored; a null cardId is sent as an empty string.
                paySdkCoreRepository.sendSimpleParams(
                    it.sessionId!!,
                    it.serviceId!!,
                    it.topUpAmount.toString(),
                    mapOf(
                        "phone" to it.phone,
                        "cardId" to (it.cardId ?: "")
                    )
                ).flatMap { _ ->
                    Single.just(it.copy(paymentMethodTool = PaymentMethodTool(
                        cardType = PaymentMethodType.SBP,
                        complexType = PaymentToolComplexType.SBP,
                        complexTypeStr = PaymentToolComplexType.SBP.type,
                        isLoyaltyAvailable = false, isAutoPaymentAvailable = false, isFiscalDeliveryAvailable = false, toolTipText = null)
                    ))
                }
            }
    }
}
