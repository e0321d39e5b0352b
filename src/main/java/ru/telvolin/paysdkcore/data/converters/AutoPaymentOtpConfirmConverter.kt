/*
 * Translates the automatic-payment OTP confirmation between layers. The outgoing request carries
 * only the domain object's otp, and the response's autoPaymentId and autoPaymentURL are copied
 * unchanged into the domain result.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentOtpConfirmRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.response.AutoPaymentOtpConfirmResponse
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentOtpConfirmDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentOtpConfirm

internal class AutoPaymentOtpConfirmConverter {

    fun convertToData(autoPaymentOtpConfirm: AutoPaymentOtpConfirmDomain): AutoPaymentOtpConfirmRequest =
        AutoPaymentOtpConfirmRequest(autoPaymentOtpConfirm.otp)

    fun convertToDomain(response: AutoPaymentOtpConfirmResponse): AutoPaymentOtpConfirm =
        AutoPaymentOtpConfirm(response.autoPaymentId, response.autoPaymentURL)
}
