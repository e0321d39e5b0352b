package ru.telvolin.paysdkcore.data.model.simple.auto.request

import com.google.gson.annotations.SerializedName

/**
 * Confirms an auto payment with the SMS code.
 */
internal class AutoPaymentOtpConfirmRequest(
    @SerializedName("otp")
    private val otp: String
)
