/*
 * Builds auto-payment registration requests from the parameters held in the shared data object and
 * sends them through the core repository. It also records auto-payment state in that same object.
 * That state includes the status, the OTP confirmation info and the flags for returning to the
 * result screen. availableAutoPayments and simpleRefillInit.sessionId must be set before
 * registerAutoPayment is called, or the non-null assertions throw.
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

internal class AutoPaymentRegisterUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository, private val shareDataRepository: ShareDataRepository
) : AutoPaymentRegisterUseCase {
    /**
     * Returns false when no auto-payment data exists, so callers need no null check.
     */
    override fun isShouldRegisterAutoPayment(): Boolean {
        return shareDataRepository.getSharedData().availableAutoPayments?.isAutoPaymentOn ?: false
    }

    override fun registerAutoPayment(isRegisterAfterResult: Boolean): Single<AutoPaymentRegister> {
        // The currentAutoPaymentType selects both the branch and the map key. The entry under that
        // key must be the matching AutoPaymentParams subtype.
        val autoPaymentParam = shareDataRepository.getSharedData().availableAutoPayments!!
        return when(autoPaymentParam.currentAutoPaymentType){
            AutoPaymentType.BALANCE -> {
                // Throws if the map has no entry for BALANCE or holds a different subtype, because
                // the cast is to a non-null type.
                val balanceParams = autoPaymentParam.autoPaymentParams[autoPaymentParam.currentAutoPaymentType] as AutoPaymentParams.Balance
                registerBalanceAutoPayment(balanceParams, isRegisterAfterResult)
            }
            AutoPaymentType.SCHEDULE -> {
                val scheduleParams = autoPaymentParam.autoPaymentParams[autoPaymentParam.currentAutoPaymentType] as AutoPaymentParams.Schedule
                registerScheduleAutoPayment(scheduleParams, isRegisterAfterResult)
            }
        }.map {
            it
        }
    }

    override fun setAutoPaymentRegisterResult(status: AutoPaymentStatusType) {
        // Does nothing when availableAutoPayments is null, so the status is only kept while
        // auto-payment data exists.
        shareDataRepository.getSharedData().availableAutoPayments?.autoPaymentStatus = status
    }

    /**
     * A stored paymentSuccessResult means the payment already finished, so registration happens
     * after the result screen.
     */
    override fun isRegisterAfterResultScreen(): Boolean {
        return shareDataRepository.getSharedData().paymentSuccessResult != null
    }

    /**
     * Sets the return flag and switches auto-payment on. As a result, isShouldRegisterAutoPayment
     * returns true from then on, as long as availableAutoPayments exists.
     */
    override fun setReturnToResult() {
        shareDataRepository.getSharedData().resultFromAutoPayment = true
        shareDataRepository.getSharedData().availableAutoPayments?.isAutoPaymentOn = true
    }

    private fun registerScheduleAutoPayment(
        schedule: AutoPaymentParams.Schedule, isRegisterAfterResult: Boolean
    ): Single<AutoPaymentRegister> {
        // The session id comes from the refill init stored earlier, and the condition carries only
        // the schedule start date.
        return paySdkCoreRepository.registerAutoPayment(
            shareDataRepository.getSharedData().simpleRefillInit?.sessionId!!, AutoPaymentRegisterDomain(
                condition = AutoPaymentRegisterCondition(
                    schedule = AutoPaymentRegisterSchedule(dateStart = schedule.nextPaymentDate.time)
                ), amount = schedule.amount, isRegisterAfterResult = isRegisterAfterResult
            )
        )
    }

    private fun registerBalanceAutoPayment(
        balance: AutoPaymentParams.Balance, isRegisterAfterResult: Boolean
    ): Single<AutoPaymentRegister> {
        // The balance condition maps balanceThreshold to rest and amountMaxLimit to maxAmount. The
        // amount sent is the top-up amount.
        return paySdkCoreRepository.registerAutoPayment(
            shareDataRepository.getSharedData().simpleRefillInit?.sessionId!!, AutoPaymentRegisterDomain(
                condition = AutoPaymentRegisterCondition(
                    balance = AutoPaymentRegisterBalance(
                        rest = balance.balanceThreshold, maxAmount = balance.amountMaxLimit
                    )
                ), amount = balance.amount, isRegisterAfterResult = isRegisterAfterResult
            )
        )
    }

    override fun confirmWithOtp(confirmOtp: ConfirmOTP) {
        // Stores the OTP data for the confirmation step, then marks the status OTP_CONFIRM so
        // later steps know confirmation is pending.
        shareDataRepository.getSharedData().paymentProcessConfirmInfo = confirmOtp
        shareDataRepository.getSharedData().availableAutoPayments?.autoPaymentStatus = AutoPaymentStatusType.OTP_CONFIRM
    }

}
