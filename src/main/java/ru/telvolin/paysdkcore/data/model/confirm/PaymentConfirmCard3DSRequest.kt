package ru.telvolin.paysdkcore.data.model.confirm

import com.google.gson.annotations.SerializedName

/**
 * Запрос подтверждения оплаты после 3DS
 */
public class PaymentConfirmCard3DSRequest(
    @SerializedName("card3ds") private val card3ds: String
) : PaymentConfirmInputTypeRequest()
