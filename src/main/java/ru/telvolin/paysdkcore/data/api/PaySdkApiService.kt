/*
 * Declares the HTTP endpoints of the payment backend as a Retrofit interface whose calls are
 * wrapped in RxJava types. Each method maps to one relative path, resolved against the base URL of
 * the Retrofit instance that creates the service. Every method except simpleInitRefill sends the
 * session identifier in a Session-Id header. One-shot calls return Single, while the two status
 * calls and the card balance call return Observable. The HTTP request is made only when the
 * returned stream is subscribed.
 */
package ru.telvolin.paysdkcore.data.api

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.telvolin.paysdkcore.data.model.PaymentToolTopUpBalanceResponse
import ru.telvolin.paysdkcore.data.model.card.info.CardInfoRequest
import ru.telvolin.paysdkcore.data.model.card.info.CardInfoResponse
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmInputRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmResponse
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoRequest
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoResponse
import ru.telvolin.paysdkcore.data.model.invoice.create.response.InvoiceCreateResponse
import ru.telvolin.paysdkcore.data.model.nspk.SBPC2BBanksResponse
import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2Request
import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2ResultResponse
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessRequest
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessResponse
import ru.telvolin.paysdkcore.data.model.promo.CardIssueResponse
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentOtpConfirmRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentRegisterRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.response.AutoPaymentOtpConfirmResponse
import ru.telvolin.paysdkcore.data.model.simple.auto.response.AutoPaymentRegisterResponse
import ru.telvolin.paysdkcore.data.model.simple.methods.response.SimplePaymentMethodsResponse
import ru.telvolin.paysdkcore.data.model.simple.params.request.ParamsRequest
import ru.telvolin.paysdkcore.data.model.simple.params.response.ParamsResponse
import ru.telvolin.paysdkcore.data.model.simple.refill.request.SimpleRefillInitRequest
import ru.telvolin.paysdkcore.data.model.simple.refill.response.SimpleRefillInitResponse
import ru.telvolin.paysdkcore.data.model.simple.services.response.SimpleServicesResponse
import ru.telvolin.paysdkcore.data.model.simple.topup.response.TopUpLewisResponse
import ru.telvolin.paysdkcore.data.model.sms.ResendSMSResponse

/**
 * Kept internal to its module; PaySdkCore obtains an implementation through
 * PaySdkRestClient.getPaySdkApiService and passes it to the repository.
 */
internal interface PaySdkApiService {

    /**
     * The 3-D Secure 2 proceed step sets User-Agent and Accept from values the caller provides
     * instead of the client defaults, and the converter registered on the Retrofit instance
     * serializes the request body.
     */
    @POST("v1/payment/3ds2/proceed")
    fun proceed(
        @Header("Session-Id") sessionIdHeader: String,
        @Header("User-Agent") headerThreeDS2UserAgentWebView: String,
        @Header("Accept") headerThreeDS2AcceptWebView: String,
        @Body request: PaymentProceedThreeDS2Request
    ): Single<PaymentProceedThreeDS2ResultResponse>

    /**
     * Returns an Observable rather than a Single and shares its response type with statusInvoice
     * and paymentConfirm.
     */
    @GET("v1/payment/result")
    fun statusPay(
        @Header("Session-Id") sessionIdHeader: String
    ): Observable<PaymentConfirmResponse>

    @GET("v1/invoice/status")
    fun statusInvoice(
        @Header("Session-Id") sessionIdHeader: String
    ): Observable<PaymentConfirmResponse>

    @POST("v1/payment/process")
    fun paymentProcess(
        @Header("Session-Id") sessionIdHeader: String,
        @Body request: PaymentProcessRequest
    ): Single<PaymentProcessResponse>

    /**
     * Request-Id is nullable, and Retrofit leaves out a header whose value is null, so passing
     * null sends no Request-Id at all.
     */
    @POST("v1/payment/confirm")
    fun paymentConfirm(
        @Header("Session-Id") sessionIdHeader: String,
        @Header("Request-Id") requestId: String?,
        @Body request: PaymentConfirmInputRequest
    ): Single<PaymentConfirmResponse>

    /**
     * Unlike resendSMS, which uses POST, this resend for the auto-payment flow goes out as a GET
     * with no body.
     */
    @GET("v1/payment/completed/autoPayment/otp/resend")
    fun resendAutoPaymentSMS(
        @Header("Session-Id") sessionIdHeader: String
    ): Single<ResendSMSResponse>

    @POST("v1/payment/completed/autoPayment/otp/confirm")
    fun confirmAutoPaymentWithOtp(
        @Header("Session-Id") sessionIdHeader: String,
        @Body request: AutoPaymentOtpConfirmRequest
    ): Single<AutoPaymentOtpConfirmResponse>

    @POST("v1/payment/otp/resend")
    fun resendSMS(
        @Header("Session-Id") sessionIdHeader: String
    ): Single<ResendSMSResponse>

    @POST("v1/payment/completed/autoPayment/register")
    fun registerAutoPayment(
        @Header("Session-Id") sessionIdHeader: String,
        @Body request: AutoPaymentRegisterRequest
    ): Single<AutoPaymentRegisterResponse>

    @GET("v1/payment/method/sbp/info")
    fun getSBPC2BBanks(
        @Header("Session-Id") sessionIdHeader: String
    ): Single<SBPC2BBanksResponse>

    /**
     * paymentToolId is appended to the query string, so "42" produces ?paymentToolId=42.
     */
    @GET("v1/refillLewis/configs")
    fun getTopUpLewisConfig(
        @Header("Session-Id") sessionIdHeader: String,
        @Query("paymentToolId") paymentToolId: String
    ): Single<TopUpLewisResponse>

    @POST("v1/card/info")
    fun getCardInfo(
        @Header("Session-Id") sessionIdHeader: String,
        @Body request: CardInfoRequest
    ): Single<CardInfoResponse>

    /**
     * Takes the same PaymentProcessRequest body as paymentProcess but posts it to the invoice
     * endpoint under the v1.1 prefix.
     */
    @POST("v1.1/invoice/create ")
    fun createInvoice(
        @Header("Session-Id") sessionIdHeader: String,
        @Body request: PaymentProcessRequest
    ): Single<InvoiceCreateResponse>

    /**
     * Simple Payment methods
     */

    @POST("v1/payment/info")
    fun getPaymentInfo(
        @Header("Session-Id") sessionIdHeader: String,
        @Body paymentInfoRequest: PaymentInfoRequest
    ): Single<PaymentInfoResponse>

    @POST("v1/payment/simple/params")
    fun sendSimpleParams(
        @Header("Session-Id") sessionIdHeader: String,
        @Body params: ParamsRequest
    ): Single<ParamsResponse>

    /**
     * This is the only endpoint in the interface that sends no Session-Id header; it carries just
     * the request body.
     */
    @POST("v1/payment/simple/refill/init")
    fun simpleInitRefill(
        @Body simpleRefillInitRequest: SimpleRefillInitRequest
    ): Single<SimpleRefillInitResponse>

    /**
     * Each map entry becomes one query parameter, so mapOf("a" to "1") adds ?a=1, and an empty map
     * sends no parameters.
     */
    @GET("v1/payment/simple/services")
    fun simpleInitServices(
        @Header("Session-Id") sessionIdHeader: String,
        @QueryMap servicesParams: Map<String, String>
    ): Single<SimpleServicesResponse>

    /**
     * serviceId is sent as a query parameter, so the method list is fetched for one service at a
     * time.
     */
    @GET("v1/payment/methods")
    fun simplePaymentsMethods(
        @Header("Session-Id") sessionIdHeader: String,
        @Query("serviceId") serviceId: String
    ): Single<SimplePaymentMethodsResponse>

    /**
     * Reads the balance of the card given by cardId, which is sent as a query parameter, and
     * returns it as an Observable rather than a Single.
     */
    @GET("v1/payment/mtsDengi/balance")
    fun getMtsDengiCardBalance(
        @Header("Session-Id") sessionIdHeader: String,
        @Query("cardId") cardId: String
    ): Observable<PaymentToolTopUpBalanceResponse>

    /**
     * Takes only the Session-Id header, with no body or query parameters.
     */
    @GET("v1.1/promo/cardIssue")
    fun getPromoCardIssue(@Header("Session-Id") sessionIdHeader: String): Single<CardIssueResponse>

}
