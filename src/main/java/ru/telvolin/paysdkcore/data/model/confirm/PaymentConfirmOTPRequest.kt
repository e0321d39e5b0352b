package ru.telvolin.paysdkcore.data.model.confirm

import com.google.gson.annotations.SerializedName

/**
 * Запрос подтверждения оплаты кодом из СМС
 */
public class PaymentConfirmOTPRequest(
    @SerializedName("otp") private val otp: String
) : PaymentConfirmInputTypeRequest()
