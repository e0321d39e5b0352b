package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName

/**
 * Google Pay token block of a process request.
 */
internal class PaymentProcessGooglePayRequest(
    @SerializedName("token")
    private val token: String
)
