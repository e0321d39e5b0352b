package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName

/**
 * Page the payer opens to confirm outside the SDK.
 */
internal class PaymentProcessExternalAuthResponse {
    @SerializedName("authUrl")
    var authUrl: String = ""
}
