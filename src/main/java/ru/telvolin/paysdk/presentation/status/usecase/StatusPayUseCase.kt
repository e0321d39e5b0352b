/*
 * Contract for a use case that streams payment confirmation updates.
 */
package ru.telvolin.paysdk.presentation.status.usecase

import io.reactivex.Observable
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm

internal interface StatusPayUseCase {
  fun statusPay(): Observable<PaymentConfirm>
}
