/*
 * Fetches the top-up configuration for a payment tool from the core repository, sending the
 * session id held by the shared data repository.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.simple.topup.TopUpLewis
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal class TopUpLewisConfigUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : TopUpLewisConfigUseCase {

    /**
     * Получение конфигурации пополнения Lewis
     *
     * @param paymentToolId - ID платежного средства
     */
    override fun getTopUpLewisConfig(paymentToolId: String): Single<TopUpLewis> {
        // The session id is read when this method is called, not when the Single is subscribed, so
        // it has to be set first.
        return paySdkCoreRepository.getTopUpLewisConfig(
            sessionIdHeader = shareDataRepository.getSessionId(),
            paymentToolId = paymentToolId
        ).map { it }
    }
}
