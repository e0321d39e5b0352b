package ru.telvolin.paysdkcore.data.model.simple.auto.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys stay null.
 */
internal class AutoPaymentOtpConfirmResponse(
    @SerializedName("autoPaymentId")
    val autoPaymentId: String? = null,
    @SerializedName("autoPaymentUrl")
    val autoPaymentURL: String? = null
)
