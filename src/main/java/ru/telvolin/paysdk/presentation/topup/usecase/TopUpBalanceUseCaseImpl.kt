/*
 * Keeps polling the balance of the card whose id sits in shared data for the current session. The
 * stored error is cleared on each subscription, and every failure is written back to shared data.
 * After each successful completion the call resubscribes 2 seconds later. After an error it also
 * resubscribes 2 seconds later, unless the error is fatal or a payment rejection, which ends the
 * stream.
 */
package ru.telvolin.paysdk.presentation.topup.usecase

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorType
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorObsEx

internal class TopUpBalanceUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : TopUpBalanceUseCase {

    override fun getMtsDengiCardBalance(): Observable<PaymentToolBalance> {
        val sessionId = shareDataRepository.getSessionId()
        // If the top-up info or its card id is missing, an empty card id is sent.
        val cardId = shareDataRepository.getSharedData().topUpLewisInfo?.cardId.orEmpty()
        return paySdkCoreRepository.getMtsDengiCardBalance(sessionId, cardId)
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorObsEx { e ->
                if (e.payError.errorIsFatal) {
                    // Fatal errors are stored with their user message replaced by the
                    // balance-failure text; other errors are stored unchanged.
                    shareDataRepository.setError(
                        e.payError.copy(
                            errorUserMessage = "Не удалось получить информацию о\u00a0балансе карты МТС\u00a0Деньги"
                        )
                    )
                } else {
                    shareDataRepository.setError(e.payError)
                }
            }
            .repeatWhen { observable ->
                observable.delay(2, TimeUnit.SECONDS)
            }
            .retryWhen { observable ->
                observable.flatMap {
                    // Each resubscription runs doOnSubscribe again, so the stored error is cleared
                    // before every new attempt. For example, a non-fatal timeout emits true and is
                    // retried after 2 seconds, while ERROR_PAY_REJECTED is passed on as the
                    // stream's error.
                    if (it is PaySdkException && (it.payError.errorIsFatal || it.payError.errorType == ErrorType.ERROR_PAY_REJECTED)) {
                        Observable.error(it)
                    } else {
                        Observable.just(true)
                    }
                }.delay(2, TimeUnit.SECONDS)
            }
            .map { balance -> balance }
    }
}
