/*
 * Declares the confirmation step of a payment. It reads the pending confirm info, sends the chosen
 * input type, continues a 3DS2 check with a parameter string, records which input was started, and
 * stores the final payment result.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Result
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo

interface PaymentConfirmUseCase {

    fun getPaymentProcessConfirmInfo(): PaymentProcessConfirmInfo
    fun startConfirm(inputType: PaymentConfirmInputType): Single<PaymentConfirm>
    fun proceed3DS2(params: String): Single<PaymentProceedThreeDS2Result>
    fun setConfirmInput(inputType: PaymentConfirmInputType?)
    /**
     * Paired with setConfirmInput, this returns a nullable input type rather than a Boolean.
     */
    fun isConfirmedStarted(): PaymentConfirmInputType?
    fun setPaymentResult(paymentSuccessResult: PaymentSuccessResult?)

}
