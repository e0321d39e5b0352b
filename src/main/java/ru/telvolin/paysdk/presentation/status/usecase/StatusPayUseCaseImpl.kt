/*
 * Polls the payment status for the current session and shares what it learns through
 * ShareDataRepository. Each subscription first clears the stored error, and any error passed to
 * the error hook has its payError stored. After each completed status request the request is
 * resubscribed after a delay. Polling continues until the subscriber disposes or a stopping error
 * arrives. Results that are no longer in progress are copied into the shared data.
 */
package ru.telvolin.paysdk.presentation.status.usecase

import io.reactivex.Observable
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorObsEx
import java.util.concurrent.TimeUnit

internal class StatusPayUseCaseImpl(
  private val paySdkCoreRepository: PaySdkCoreRepository,
  private val shareDataRepository: ShareDataRepository
) : StatusPayUseCase {

  override fun statusPay(): Observable<PaymentConfirm> {
    // The session id is read once here, so every poll reuses the id current at call time.
    return paySdkCoreRepository.statusPay(shareDataRepository.getSessionId())
      .doOnSubscribe { shareDataRepository.cleanError() }
      .paySdkDoOnErrorObsEx {
        shareDataRepository.setError(it.payError)
      }
      .repeatWhen { it.delay(STATUS_POLL_SEC, TimeUnit.SECONDS) }
      // Fatal errors and errors carrying a code stop polling; anything else is retried
      .retryWhen {
        it.flatMap { throwable ->
          if (throwable is PaySdkException && (throwable.payError.errorIsFatal || throwable.payError.errorType.errorCode.isNotEmpty())) {
            // Passing the error on ends the retry stream, so the subscriber receives it and
            // polling stops.
            Observable.error(throwable)
          } else {
            // Any emitted item makes retryWhen resubscribe to the status request.
            Observable.just(true)
          }
        }
          .delay(STATUS_POLL_SEC, TimeUnit.SECONDS)
      }
      .map {
        // For example, an IN_PROGRESS result is emitted but not stored, and a null result is never
        // stored.
        if (it.result != null && it.result?.status != PaymentConfirmStatusType.IN_PROGRESS) {
          shareDataRepository.getSharedData().paymentSuccessResult = it.result
        }
        it
      }
  }

  companion object {
    /**
     * Used both between successful polls and before each retry.
     */
    private const val STATUS_POLL_SEC = 5L
  }
}
