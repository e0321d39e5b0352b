/*
 * Polls the invoice status about once a second and writes each non-null result into shared data.
 * The stream restarts after every completion and after non-fatal errors, so it runs until it is
 * disposed or a fatal or rejected-payment error ends it.
 */
package ru.telvolin.paysdk.presentation.sbp.status.usecase

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorObsEx

/**
 * UseCase для получения статуса оплаты
 */
internal class SBPPayStatusUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : SBPPayStatusUseCase {

    override fun statusInvoice(): Observable<PaymentConfirm> {
        // The topUpLewisInfo sessionId takes priority, and the repository session id is the
        // fallback. The value is read once, so later restarts reuse it.
        val sessionId =
            shareDataRepository.getSharedData().topUpLewisInfo?.sessionId
                ?: shareDataRepository.getSessionId()
        // doOnSubscribe runs again on each repeat or retry, so the stored error is cleared before
        // every poll and set again if that poll fails.
        return paySdkCoreRepository.statusInvoice(sessionId)
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorObsEx { shareDataRepository.setError(it.payError) }
            .repeatWhen { it.delay(1L, TimeUnit.SECONDS) }
            .retryWhen {
                // A PaySdkException that is fatal or ERROR_PAY_REJECTED ends the stream. Any other
                // error triggers a restart one second later.
                it.flatMap { throwable ->
                    if (throwable is PaySdkException && (throwable.payError.errorIsFatal || throwable.payError.errorType == ErrorType.ERROR_PAY_REJECTED)) {
                        Observable.error(throwable) // если ошибка фатальная, то не продолжаем опрос
                    } else {
                        Observable.just(true)
                    }
                }.delay(1L, TimeUnit.SECONDS)
            }
            .map { response ->
                response.result?.also {
                    val topUpLewisInfo = shareDataRepository.getSharedData().topUpLewisInfo
                    // With a Lewis sessionId the result goes into a copy of topUpLewisInfo;
                    // otherwise it goes into paymentSuccessResult. A null result changes nothing,
                    // but the response is still emitted.
                    if (topUpLewisInfo?.sessionId != null) {
                        // Кейс для сценария пополнения Lewis по фону
                        shareDataRepository.getSharedData().topUpLewisInfo =
                            shareDataRepository.getSharedData().topUpLewisInfo?.copy(
                                paymentSuccessResult = it
                            )
                    } else {
                        shareDataRepository.getSharedData().paymentSuccessResult = it
                    }
                }
                return@map response
            }
    }

    /**
     * Returns null when the shared payment tools hold no bank start action.
     */
    override fun getBankStartAction() = shareDataRepository.getSharedData().paymentTools.bankStartAction

}
