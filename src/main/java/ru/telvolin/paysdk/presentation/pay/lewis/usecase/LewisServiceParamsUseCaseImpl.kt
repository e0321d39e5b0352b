/*
 * Sends a simple service-parameters request through PaySdkCoreRepository and returns its Single.
 * Any argument left null is first filled in from shared SDK state in ShareDataRepository.
 */
package ru.telvolin.paysdk.presentation.pay.lewis.usecase

import io.reactivex.Single

import java.math.BigDecimal

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/**
 * Имплементация [LewisServiceParamsUseCase]
 * @property paySdkCoreRepository - [PaySdkCoreRepository]
 * @property shareDataRepository - [ShareDataRepository]
 * @constructor
 */
internal class LewisServiceParamsUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : LewisServiceParamsUseCase {
    override fun sendServiceParams(
        sessionId: String?,
        serviceId: String?,
        amount: BigDecimal?,
        cardInfo: Map<String, String>?
    ): Single<Params> {
        // Each argument falls back on its own, so a caller can override only the ones it knows.
        val mSessionId = sessionId ?: shareDataRepository.getSessionId()
        // Without servicesParams or its id, the service id becomes an empty string instead of
        // null.
        val mServiceId = serviceId ?: shareDataRepository.getSharedData().servicesParams?.id.orEmpty()
        // An explicit amount takes priority over the shared amount. Either way the value is sent
        // as its toString text, so the shared amount's string form decides what goes out when none
        // is passed.
        val mAmount = amount?.toString() ?: shareDataRepository.getSharedData().amount.toString()
        // The default map always carries exactly the keys phone and cardId, and its values do not
        // depend on lewisOptions.
        val mCardInfo = cardInfo ?: mapOf(
            "phone" to shareDataRepository.getInitOptions().lewisOptions.let { "" },
            "cardId" to shareDataRepository.getInitOptions().lewisOptions.let { "" }
        )

        return paySdkCoreRepository.sendSimpleParams(
            mSessionId,
            mServiceId,
            mAmount,
            mCardInfo
        ).map { it }
    }
}
