/*
 * Declares the auto-payment registration step: whether it should run, the registration request
 * that yields one AutoPaymentRegister through an RxJava Single, and calls that record its status,
 * an OTP confirmation and a return to the result screen.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentType
import ru.telvolin.paysdkcore.domain.model.process.ConfirmOTP
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterBalance
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterCondition
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterSchedule
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentRegister
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal interface AutoPaymentRegisterUseCase {

    fun isShouldRegisterAutoPayment(): Boolean

    fun registerAutoPayment(isRegisterAfterResult: Boolean): Single<AutoPaymentRegister>

    fun setAutoPaymentRegisterResult(status: AutoPaymentStatusType)

    fun isRegisterAfterResultScreen(): Boolean

    fun setReturnToResult()

    /**
     * Returns nothing, so the caller gets no Single to follow the confirmation.
     */
    fun confirmWithOtp(confirmOtp: ConfirmOTP)
}
