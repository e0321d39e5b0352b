/*
 * Adapts the network API service to the domain repository contract so that callers deal only in
 * domain models. Each method follows the same path: when a converter is involved, it turns domain
 * input into a request body, then calls one API method, then maps the API result through a
 * converter's convertToDomain. The object keeps no state between calls. Beyond the session header
 * that most methods take, no call depends on another having run first.
 */
package ru.telvolin.paysdkcore.data.repository

import io.reactivex.Observable
import io.reactivex.Single
import ru.telvolin.paysdkcore.data.api.PaySdkApiService
import ru.telvolin.paysdkcore.data.converters.AutoPaymentOtpConfirmConverter
import ru.telvolin.paysdkcore.data.converters.AutoPaymentRegisterConverter
import ru.telvolin.paysdkcore.data.converters.CardInfoConverter
import ru.telvolin.paysdkcore.data.converters.CardPromoConverter
import ru.telvolin.paysdkcore.data.converters.DeviceInfoConverter
import ru.telvolin.paysdkcore.data.converters.InvoiceCreateConverter
import ru.telvolin.paysdkcore.data.converters.ParamsConverter
import ru.telvolin.paysdkcore.data.converters.PaymentConfirmConverter
import ru.telvolin.paysdkcore.data.converters.PaymentInfoConverter
import ru.telvolin.paysdkcore.data.converters.PaymentProceedConverter
import ru.telvolin.paysdkcore.data.converters.PaymentProcessConverter
import ru.telvolin.paysdkcore.data.converters.PaymentResendSMSConverter
import ru.telvolin.paysdkcore.data.converters.PaymentToolBalanceConverter
import ru.telvolin.paysdkcore.data.converters.SBPC2BBanksConverter
import ru.telvolin.paysdkcore.data.converters.SimpleInitRefillConverter
import ru.telvolin.paysdkcore.data.converters.SimplePaymentMethodsConverter
import ru.telvolin.paysdkcore.data.converters.SimpleServicesConverter
import ru.telvolin.paysdkcore.data.converters.TopUpLewisConverter
import ru.telvolin.paysdkcore.data.model.card.info.CardInfoRequest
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
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/**
 * Every collaborator is injected through the constructor, so the whole mapping setup is fixed when
 * the object is built. Several converters serve more than one method: paymentProcessConverter,
 * paymentConfirmConverter and paymentResendSMSConverter are each used twice.
 */
internal class PaySdkCoreRepositoryImpl(
    private val paySdkApiService: PaySdkApiService,
    private val paymentInfoConverter: PaymentInfoConverter,
    private val paymentProcessConverter: PaymentProcessConverter,
    private val paymentConfirmConverter: PaymentConfirmConverter,
    private val paymentResendSMSConverter: PaymentResendSMSConverter,
    private val paymentProceedConverter: PaymentProceedConverter,
    private val simpleInitRefillConverter: SimpleInitRefillConverter,
    private val simpleServicesConverter: SimpleServicesConverter,
    private val simpleMethodsConverter: SimplePaymentMethodsConverter,
    private val paramsConverter: ParamsConverter,
    private val autoPaymentRegisterConverter: AutoPaymentRegisterConverter,
    private val autoPaymentOtpConfirmConverter: AutoPaymentOtpConfirmConverter,
    private val invoiceCreateConverter: InvoiceCreateConverter,
    private val sbpC2BBanksConverter: SBPC2BBanksConverter,
    private val deviceInfoConverter: DeviceInfoConverter,
    private val cardInfoConverter: CardInfoConverter,
    private val topUpLewisConverter: TopUpLewisConverter,
    private val paymentToolBalanceConverter: PaymentToolBalanceConverter,
    private val cardPromoConverter: CardPromoConverter
) : PaySdkCoreRepository {
    /**
     * The request body is built eagerly when this method is called, before any subscriber exists.
     * If convertToRequest throws, the exception reaches the caller directly instead of arriving as
     * an error on the returned Single. A failure inside convertToDomain, by contrast, is delivered
     * as onError through map.
     */
    override fun getPaymentInfo(sessionIdHeader: String, ssoTokenId: String?): Single<PaymentInfo> =
        paySdkApiService
            .getPaymentInfo(
                sessionIdHeader,
                paymentInfoConverter.convertToRequest(ssoTokenId)
            )
            .map(paymentInfoConverter::convertToDomain)

    /**
     * Uses one converter in both directions: convertToRequest shapes the outgoing body and
     * convertToDomain reads the reply.
     */
    override fun paymentProcess(
        sessionIdHeader: String,
        paymentProcessDomainModel: PaymentProcessDomainModel
    ): Single<PaymentProcessInfo> =
        paySdkApiService
            .paymentProcess(
                sessionIdHeader,
                paymentProcessConverter.convertToRequest(paymentProcessDomainModel)
            )
            .map(paymentProcessConverter::convertToDomain)

    /**
     * requestId is nullable and goes to the API service as it is, with no converter involved. Only
     * the PaymentConfirmInput body is converted.
     */
    override fun paymentConfirm(
        sessionIdHeader: String,
        requestId: String?,
        request: PaymentConfirmInput
    ): Single<PaymentConfirm> =
        paySdkApiService
            .paymentConfirm(
                sessionIdHeader,
                requestId,
                paymentConfirmConverter.convertToRequest(request)
            )
            .map(paymentConfirmConverter::convertToDomain)

    /**
     * Sends only the session header, so there is no request conversion step. The reply is decoded
     * by the same converter that resendAutoPaymentSMS uses.
     */
    override fun resendSMS(sessionIdHeader: String): Single<ResendSMS> =
        paySdkApiService
            .resendSMS(sessionIdHeader)
            .map(paymentResendSMSConverter::convertToDomain)

    /**
     * The two WebView header strings are passed through in this order after the session header.
     * Swapping them would send each value under the wrong parameter, because both are plain
     * Strings and the compiler cannot catch the mix-up.
     */
    override fun proceed3DS2(
        sessionIdHeader: String,
        threeDS2UserAgentWebViewHeader: String,
        threeDS2AcceptWebViewHeader: String,
        request: PaymentProceedThreeDS2
    ): Single<PaymentProceedThreeDS2Result> =
        paySdkApiService
            .proceed(
                sessionIdHeader,
                threeDS2UserAgentWebViewHeader,
                threeDS2AcceptWebViewHeader,
                paymentProceedConverter.convertToRequest(request)
            )
            .map(paymentProceedConverter::convertToDomain)

    /**
     * This is the only call here without a session header. convertToData merges the service token
     * and the optional SSO token into a single request body, and that body is the API call's only
     * argument.
     */
    override fun simpleInitRefill(serviceToken: String, ssoTokenId: String?): Single<SimpleRefillInit> =
        paySdkApiService
            .simpleInitRefill(
                simpleInitRefillConverter.convertToData(
                    serviceToken,
                    ssoTokenId
                )
            )
            .map(simpleInitRefillConverter::convertToDomain)

    /**
     * servicesParams goes to the API unchanged. Any key or value encoding is left to the API
     * service.
     */
    override fun simpleInitServices(
        sessionIdHeader: String,
        servicesParams: Map<String, String>
    ): Single<PaymentSimpleServices> =
        paySdkApiService
            .simpleInitServices(sessionIdHeader, servicesParams)
            .map(simpleServicesConverter::convertToDomain)

    /**
     * serviceId is forwarded as a raw string and is not checked here.
     */
    override fun getPaymentMethods(sessionIdHeader: String, serviceId: String): Single<SimplePaymentMethods> =
        paySdkApiService
            .simplePaymentsMethods(sessionIdHeader, serviceId)
            .map(simpleMethodsConverter::convertToDomain)

    /**
     * id, amount and the nullable params map are merged into one request by convertToData. This
     * covers the case where params is null. amount stays a String all the way through, so no
     * numeric parsing or rounding happens in this layer.
     */
    override fun sendSimpleParams(
        sessionIdHeader: String,
        id: String,
        amount: String,
        params: Map<String, String>?
    ): Single<Params> =
        paySdkApiService
            .sendSimpleParams(
                sessionIdHeader,
                paramsConverter.convertToData(id, amount, params)
            )
            .map(paramsConverter::convertToDomain)

    /**
     * Converts the domain registration into a request with convertToData, then maps the reply back
     * with the same converter.
     */
    override fun registerAutoPayment(
        sessionIdHeader: String,
        register: AutoPaymentRegisterDomain
    ): Single<AutoPaymentRegister> =
        paySdkApiService
            .registerAutoPayment(
                sessionIdHeader,
                autoPaymentRegisterConverter.convertToData(register)
            )
            .map(autoPaymentRegisterConverter::convertToDomain)

    /**
     * Same pattern as registerAutoPayment, but with the OTP confirmation converter.
     */
    override fun confirmAutoPaymentWithOtp(
        sessionIdHeader: String,
        otpConfirm: AutoPaymentOtpConfirmDomain
    ): Single<AutoPaymentOtpConfirm> =
        paySdkApiService
            .confirmAutoPaymentWithOtp(
                sessionIdHeader,
                autoPaymentOtpConfirmConverter.convertToData(otpConfirm)
            )
            .map(autoPaymentOtpConfirmConverter::convertToDomain)

    /**
     * Calls a different API endpoint from resendSMS, yet both replies are decoded into ResendSMS
     * by the same paymentResendSMSConverter. Any change to that converter affects both flows.
     */
    override fun resendAutoPaymentSMS(sessionIdHeader: String): Single<ResendSMS> =
        paySdkApiService
            .resendAutoPaymentSMS(sessionIdHeader)
            .map(paymentResendSMSConverter::convertToDomain)

    /**
     * The request is built with paymentProcessConverter, the same as paymentProcess, but the reply
     * is decoded by invoiceCreateConverter. Changing how paymentProcessConverter builds requests
     * changes the invoice request too.
     */
    override fun createInvoice(
        sessionIdHeader: String,
        paymentProcessDomainModel: PaymentProcessDomainModel
    ): Single<InvoiceCreate> =
        paySdkApiService
            .createInvoice(
                sessionIdHeader,
                paymentProcessConverter.convertToRequest(paymentProcessDomainModel)
            )
            .map(invoiceCreateConverter::convertToDomain)

    /**
     * Returns an Observable rather than a Single, so map converts each emitted status separately.
     * Every emission goes through paymentConfirmConverter, just like statusPay.
     */
    override fun statusInvoice(sessionIdHeader: String): Observable<PaymentConfirm> =
        paySdkApiService
            .statusInvoice(sessionIdHeader)
            .map(paymentConfirmConverter::convertToDomain)

    /**
     * Forwards paymentToolId together with the header, then maps the reply with
     * topUpLewisConverter.
     */
    override fun getTopUpLewisConfig(sessionIdHeader: String, paymentToolId: String): Single<TopUpLewis> =
        paySdkApiService
            .getTopUpLewisConfig(sessionIdHeader, paymentToolId)
            .map(topUpLewisConverter::convertToDomain)

    /**
     * Returns an Observable, so each emitted balance is converted separately. cardId is passed
     * through unchanged.
     */
    override fun getMtsDengiCardBalance(sessionIdHeader: String, cardId: String): Observable<PaymentToolBalance> =
        paySdkApiService
            .getMtsDengiCardBalance(sessionIdHeader, cardId)
            .map(paymentToolBalanceConverter::convertToDomain)

    /**
     * Identical in shape to statusInvoice except for the API method it calls. Both produce
     * PaymentConfirm values from one shared converter.
     */
    override fun statusPay(sessionIdHeader: String): Observable<PaymentConfirm> =
        paySdkApiService
            .statusPay(sessionIdHeader)
            .map(paymentConfirmConverter::convertToDomain)

    /**
     * convertToDomain produces the whole List in one step, so an empty API result maps to whatever
     * that converter returns for it.
     */
    override fun getSBPKnownBanks(sessionIdHeader: String): Single<List<SBPBankInfo>> =
        paySdkApiService
            .getSBPC2BBanks(sessionIdHeader)
            .map(sbpC2BBanksConverter::convertToDomain)

    /**
     * The only request built here without a converter: the bin string is wrapped directly in
     * CardInfoRequest.
     */
    override fun getCardInfo(sessionIdHeader: String, bin: String): Single<CardInfo> =
        paySdkApiService
            .getCardInfo(sessionIdHeader, CardInfoRequest(bin))
            .map(cardInfoConverter::convertToDomain)

    /**
     * Needs only the session header, and the reply is mapped with cardPromoConverter.
     */
    override fun getPromoCardIssue(sessionIdHeader: String): Single<CardIssue> =
        paySdkApiService
            .getPromoCardIssue(sessionIdHeader)
            .map(cardPromoConverter::convertToDomain)
}
