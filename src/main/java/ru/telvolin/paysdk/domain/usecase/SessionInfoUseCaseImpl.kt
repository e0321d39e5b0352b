/*
 * Requests the payment info of a session from the core repository, passing ssoTokenId through even
 * when it is null. The shared error state is kept aligned with the request: it is cleared when the
 * request is subscribed and set from payError when it fails.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

internal class SessionInfoUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
) : SessionInfoUseCase {

    override fun getSessionInfo(
        sessionIdHeader: String,
        ssoTokenId: String?
    ): Single<PaymentInfo> {
        return paySdkCoreRepository
            .getPaymentInfo(
                sessionIdHeader,
                ssoTokenId
            )
            .doOnSubscribe {
                shareDataRepository.cleanError()
            }
            .paySdkDoOnErrorEx { error ->
                shareDataRepository.setError(error.payError)
            }
    }
}
