/*
 * Gson target for the tool part of a process reply. Type is lateinit, so reading it after a reply
 * without that key throws UninitializedPropertyAccessException. The otp, card3ds, card3ds2 and
 * extAuth parts are nullable and stay null when absent.
 */
package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.otp.response.ConfirmOTPResponse

internal class PaymentProcessToolResponse {

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("otp")
    var otp: ConfirmOTPResponse? = null

    @SerializedName("card3ds")
    var card3ds: PaymentProcessCard3DSResponse? = null

    @SerializedName("card3ds2")
    var card3ds2: PaymentProcessCard3DS2Response? = null

    @SerializedName("extAuth")
    var extAuth: PaymentProcessExternalAuthResponse? = null
}
