package ru.telvolin.paysdkcore.data.model.otp.response

import com.google.gson.annotations.SerializedName

/**
 * OTP step: the phone the code went to and the seconds left until a resend.
 */
internal class ConfirmOTPResponse {
    @SerializedName("phone")
    var phone: String = ""
        private set

    @SerializedName("leftUntilResendAttempt")
    var leftUntilResendAttempt: String = "0"
        private set
}
