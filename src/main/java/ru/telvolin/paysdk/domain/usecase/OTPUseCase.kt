package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.process.ConfirmOTP
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentOtpConfirm
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS

/**
 * Covers two separate OTP flows, payment and autopayment creation. Each flow has its own resend,
 * send-code and store-response methods, so results from one flow must not be stored through the
 * other. getOtpMessage may return null, and callers must handle that.
 */
internal interface OTPUseCase {

    /**
     * Повторная отправка смс кода для процесса оплаты
     */
    fun resendPaymentProcessCode(): Single<ResendSMS>

    /**
     * Отправка смс кода при процессе оплаты
     */
    fun sendPaymentProcessSMSCode(code: String): Single<PaymentConfirm>

    /**
     * Сохранения ответа на смс авторизацию для процесса оплаты
     */
    fun setConfirmPaymentProcess(confirm: PaymentConfirm)

    /**
     * Повторная отправка смс кода для процесса создания автоплатежа
     */
    fun resendAutoPaymentCode(): Single<ResendSMS>

    /**
     * Отправка смс кода для создания автоплатежа
     */
    fun sendAutoPaymentSMSCode(code: String): Single<AutoPaymentOtpConfirm>

    /**
     * Сохранения ответа на смс авторизацию для процесса создания автоплатежа
     */
    fun setConfirmAutoPayment(autoPaymentOtpConfirm: AutoPaymentOtpConfirm)

    /**
     * Данные для СМС авторизации
     */
    fun getOtpMessage(): ConfirmOTP?

    /**
     * Обновить данные для СМС авторизации
     */
    fun updateOtpMessage(resendSMS: ResendSMS)
}
