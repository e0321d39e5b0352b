/*
 * Maps payment confirmation data between domain and network shapes. convertToRequest wraps the
 * user's confirmation input in one request envelope. convertToDomain turns the server reply into a
 * PaymentConfirm whose result is filled only when the reply carries one. Banner mapping is
 * delegated to the injected BannerConverter.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmAmountRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmCard3DS2Request
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmCard3DSRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmExternalAuthRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmInputRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmOTPRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmResponse
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmAmountType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmExternalAuthType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmOTPType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmSecure3DS2Type
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmSecure3DSType

/**
 * Converter for all request\response of payment confirm
 */
internal class PaymentConfirmConverter(private val bannerConverter: BannerConverter) {

    /**
     * Converts domain model to request
     * @param confirm data
     * @return request of confirm
     */
    fun convertToRequest(confirm: PaymentConfirmInput): PaymentConfirmInputRequest {
        // This when is used as a value and has no else branch, so the compiler requires a branch
        // for every input subtype. Each branch copies the single field that kind of confirmation
        // needs (OTP code, 3DS data, 3DS2 data, amount or auth URL) into its own request body.
        val requestBody = when (confirm.confirmInput) {
            is PaymentConfirmOTPType -> PaymentConfirmOTPRequest(confirm.confirmInput.otp)
            is PaymentConfirmSecure3DSType -> PaymentConfirmCard3DSRequest(confirm.confirmInput.secure3DS)
            is PaymentConfirmSecure3DS2Type -> PaymentConfirmCard3DS2Request(confirm.confirmInput.secure3DS2)
            is PaymentConfirmAmountType -> PaymentConfirmAmountRequest(confirm.confirmInput.amount)
            is PaymentConfirmExternalAuthType -> PaymentConfirmExternalAuthRequest(confirm.confirmInput.authUrl)
        }
        // Every body type goes inside the same PaymentConfirmInputRequest envelope, so callers
        // handle only one request type.
        return PaymentConfirmInputRequest(requestBody)
    }

    /**
     * Converts response model to domain
     * @param response data
     * @return result of confirm
     */
    fun convertToDomain(response: PaymentConfirmResponse): PaymentConfirm {
        // A missing result stays null rather than failing. When a result is present, the raw
        // status is mapped through getStatusType and the banner through the banner converter.
        val result = response.result?.let {
            PaymentSuccessResult(
                operationDate = it.operationDate,
                paymentId = it.paymentId,
                processingId = it.processingId,
                status = PaymentConfirmStatusType.getStatusType(it.status),
                banner = bannerConverter.convertToDomain(it.banner),
            )
        }
        // PaymentConfirm is built even when result is null, so callers must check the result
        // before using it.
        return PaymentConfirm(result)
    }
}
