/*
 * Response that Gson fills after an auto-payment registration, with each field left null when its
 * JSON key is absent.
 */
package ru.telvolin.paysdkcore.data.model.simple.auto.response

import com.google.gson.annotations.SerializedName

import ru.telvolin.paysdkcore.data.model.otp.response.ConfirmOTPResponse

internal class AutoPaymentRegisterResponse(

    @SerializedName("autoPaymentId")
    val autoPaymentId: String? = null,

    @SerializedName("autoPaymentUrl")
    val autoPaymentURL: String? = null,

    @SerializedName("confirmOtp")
    val confirmOtp: ConfirmOTPResponse? = null
)
