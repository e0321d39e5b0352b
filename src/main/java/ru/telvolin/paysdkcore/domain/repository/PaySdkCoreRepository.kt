/*
 * Declares the operations the core uses to reach payment data: card balance, promo checks, SMS
 * resend, payment processing and confirmation, 3DS2 continuation, simple-payment services, card
 * info, auto-payment registration and bank lists. Every method returns an RxJava Single, which
 * delivers one result or an error, except three that return an Observable and so may emit several
 * values. All methods but simpleInitRefill take a session identifier header as their first
 * argument.
 */
package ru.telvolin.paysdkcore.domain.repository

import io.reactivex.Observable
import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreate
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Result
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.model.promo.CardIssue
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentOtpConfirmDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentOtpConfirm
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentRegister
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.topup.TopUpLewis
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS

/**
 * Репозиторий для взаимодействия с PaySdkCore
 */
public interface PaySdkCoreRepository {

    /**
     * Returns an Observable rather than a Single, so subscribers must be ready for more than one
     * balance value before completion.
     */
    public fun getMtsDengiCardBalance(sessionIdHeader: String, cardId: String): Observable<PaymentToolBalance>

    /**
     * Запрос проверки промо по типу доступности розыгрыша
     * @param sessionIdHeader идентификатор сессии
     * @return Single, который в случае успеха сообщит о доступности промо, а также отдаст данные о его доступности и ID для SMS
     */
    public fun getPromoCardIssue(sessionIdHeader: String): Single<CardIssue>

    /**
     * Запрос повторной отправки смс-подтверждения
     * @param sessionIdHeader идентификатор сессии
     * @return Single, который в случае успеха сообщит об успешной отправке смс подтверждения
     */
    public fun resendSMS(sessionIdHeader: String): Single<ResendSMS>

    /**
     * Takes the same input model as createInvoice; only the result type differs,
     * PaymentProcessInfo here and InvoiceCreate there.
     */
    public fun paymentProcess(
        sessionIdHeader: String,
        paymentProcessDomainModel: PaymentProcessDomainModel
    ): Single<PaymentProcessInfo>

    public fun createInvoice(
        sessionIdHeader: String,
        paymentProcessDomainModel: PaymentProcessDomainModel
    ): Single<InvoiceCreate>

    /**
     * Because requestId has a default and comes before request, a caller that omits it must pass
     * request by name. Implementations inherit this default and cannot declare their own.
     */
    public fun paymentConfirm(
        sessionIdHeader: String,
        requestId: String? = null,
        request: PaymentConfirmInput
    ): Single<PaymentConfirm>

    /**
     * ssoTokenId is nullable, so callers may pass null when they have no token.
     */
    public fun getPaymentInfo(sessionIdHeader: String, ssoTokenId: String?): Single<PaymentInfo>

    /**
     * Emits the same PaymentConfirm type that paymentConfirm returns, but as an Observable that
     * may emit more than once.
     */
    public fun statusPay(sessionIdHeader: String): Observable<PaymentConfirm>

    public fun statusInvoice(sessionIdHeader: String): Observable<PaymentConfirm>

    /**
     * Besides the session header, the caller supplies two more header values, one for the user
     * agent and one for accept.
     */
    public fun proceed3DS2(
        sessionIdHeader: String,
        threeDS2UserAgentWebViewHeader: String,
        threeDS2AcceptWebViewHeader: String,
        request: PaymentProceedThreeDS2
    ): Single<PaymentProceedThreeDS2Result>

    public fun simpleInitServices(
        sessionIdHeader: String,
        servicesParams: Map<String, String>
    ): Single<PaymentSimpleServices>

    /**
     * The only method without a session header; it is keyed by serviceToken instead, with an
     * optional ssoTokenId.
     */
    public fun simpleInitRefill(
        serviceToken: String,
        ssoTokenId: String?
    ): Single<SimpleRefillInit>

    /**
     * amount is passed as a String, and params may be null, unlike the non-null map that
     * simpleInitServices requires.
     */
    public fun sendSimpleParams(
        sessionIdHeader: String,
        id: String,
        amount: String,
        params: Map<String, String>?
    ): Single<Params>

    public fun getPaymentMethods(sessionIdHeader: String, serviceId: String): Single<SimplePaymentMethods>

    public fun getCardInfo(sessionIdHeader: String, bin: String): Single<CardInfo>

    /**
     * Returns the same ResendSMS type as resendSMS, but is declared separately for the
     * auto-payment flow.
     */
    public fun resendAutoPaymentSMS(sessionIdHeader: String): Single<ResendSMS>

    public fun registerAutoPayment(
        sessionIdHeader: String,
        register: AutoPaymentRegisterDomain
    ): Single<AutoPaymentRegister>

    public fun confirmAutoPaymentWithOtp(
        sessionIdHeader: String,
        otpConfirm: AutoPaymentOtpConfirmDomain
    ): Single<AutoPaymentOtpConfirm>

    public fun getTopUpLewisConfig(sessionIdHeader: String, paymentToolId: String): Single<TopUpLewis>

    /**
     * The whole bank list arrives as one value of the Single, not as separate emissions.
     */
    public fun getSBPKnownBanks(sessionIdHeader: String): Single<List<SBPBankInfo>>
}
