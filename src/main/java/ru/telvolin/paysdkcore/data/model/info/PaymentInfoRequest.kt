package ru.telvolin.paysdkcore.data.model.info

import com.google.gson.annotations.SerializedName

/**
 * Запрос данных для оплаты
 *
 * @constructor Создает запрос даннх для оплаты
 *
 * @param ssoTokenId - идентификатор SSO-токена
 */
public class PaymentInfoRequest(

    @SerializedName("ssoTokenId") private val ssoTokenId: String?
)
