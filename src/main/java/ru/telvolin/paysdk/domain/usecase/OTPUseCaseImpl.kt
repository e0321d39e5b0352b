/*
 * Drives one-time-code confirmation for a payment in progress and for an auto-payment
 * registration, using the session id and shared data held by ShareDataRepository. Each network
 * method clears the stored error when subscribed and stores the payError if the call fails, so the
 * shared error reflects only the latest attempt. The calls do not save their own results: callers
 * pass a successful response to updateOtpMessage, setConfirmPaymentProcess or
 * setConfirmAutoPayment, which write it into the shared data.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmOTPType
import ru.telvolin.paysdkcore.domain.model.process.ConfirmOTP
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentOtpConfirmDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentOtpConfirm
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

internal class OTPUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : OTPUseCase {

    override fun getOtpMessage(): ConfirmOTP? {
        // The safe cast yields null when the stored confirm info is absent or is of a type other
        // than ConfirmOTP.
        return shareDataRepository.getSharedData().paymentProcessConfirmInfo as? ConfirmOTP
    }

    override fun updateOtpMessage(resendSMS: ResendSMS) {
        val paymentConfirmInfo = shareDataRepository.getSharedData().paymentProcessConfirmInfo
        if (paymentConfirmInfo is ConfirmOTP) {
            // A new ConfirmOTP keeps the stored phone but takes the resend countdown from the
            // server reply; if the stored info is not ConfirmOTP, nothing changes.
            val confirmOTP = ConfirmOTP(
                paymentConfirmInfo.phone,
                resendSMS.leftUntilResendAttempt
            )
            shareDataRepository.getSharedData().paymentProcessConfirmInfo = confirmOTP
        }
    }

    override fun resendPaymentProcessCode(): Single<ResendSMS> {
        // Because the error is cleared on subscribe rather than when the Single is built, every
        // subscription or retry drops the previous failure before the request goes out.
        return paySdkCoreRepository.resendSMS(shareDataRepository.getSessionId())
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorEx {
                shareDataRepository.setError(it.payError)
            }
            .map { it }
    }

    override fun sendPaymentProcessSMSCode(code: String): Single<PaymentConfirm> {
        // the second parameter keeps its default value
        return paySdkCoreRepository.paymentConfirm(
            shareDataRepository.getSessionId(),
            request = PaymentConfirmInput(PaymentConfirmOTPType(code))
        )
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorEx {
                shareDataRepository.setError(it.payError)
            }
            .map { it }
    }

    override fun setConfirmPaymentProcess(confirm: PaymentConfirm) {
        // Only the result part of the confirm reply is kept, as the payment success result.
        shareDataRepository.getSharedData().paymentSuccessResult = confirm.result
    }

    override fun resendAutoPaymentCode(): Single<ResendSMS> {
        return paySdkCoreRepository.resendAutoPaymentSMS(shareDataRepository.getSessionId())
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorEx {
                shareDataRepository.setError(it.payError)
            }
            .map { it }
    }

    override fun sendAutoPaymentSMSCode(code: String): Single<AutoPaymentOtpConfirm> {
        return paySdkCoreRepository.confirmAutoPaymentWithOtp(
            shareDataRepository.getSessionId(),
            AutoPaymentOtpConfirmDomain(code)
        )
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorEx {
                shareDataRepository.setError(it.payError)
            }
            .map { it }
    }

    override fun setConfirmAutoPayment(autoPaymentOtpConfirm: AutoPaymentOtpConfirm) {
        // If the shared data holds no auto payments, the safe call skips the status update.
        val payments = shareDataRepository.getSharedData().availableAutoPayments
        // A non-empty autoPaymentId marks registration as succeeded, and a null or empty id marks
        // it as failed, even when the confirm call itself returned without error.
        payments?.autoPaymentStatus =
            if (autoPaymentOtpConfirm.autoPaymentId?.isNotEmpty() == true) AutoPaymentStatusType.REGISTER_SUCCESS else
                AutoPaymentStatusType.REGISTER_ERROR
    }
}
