package ru.telvolin.paysdkcore.data.model.confirm

import com.google.gson.annotations.SerializedName

/**
 * Запрос подтверждения оплаты после 3DS2
 */
public class PaymentConfirmCard3DS2Request(
    @SerializedName("card3ds2") private val card3ds2: String
) : PaymentConfirmInputTypeRequest()
