package ru.telvolin.paysdkcore.data.model.confirm

import com.google.gson.annotations.SerializedName

/**
 * Запрос подтверждения оплаты после внешней аутентификации
 */
public class PaymentConfirmExternalAuthRequest(
    @SerializedName("extAuth") private val authUrl: String
) : PaymentConfirmInputTypeRequest()
