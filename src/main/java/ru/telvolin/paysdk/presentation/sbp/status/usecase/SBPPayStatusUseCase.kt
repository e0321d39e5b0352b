/*
 * Defines the status contract: a stream of payment confirmations from polling, plus the current
 * bank start action, which may be null.
 */
package ru.telvolin.paysdk.presentation.sbp.status.usecase

import io.reactivex.Observable
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm

/**
 * UseCase для получения статуса оплаты
 */
internal interface SBPPayStatusUseCase {

    fun statusInvoice(): Observable<PaymentConfirm>

    fun getBankStartAction(): BankStartAction?
}
