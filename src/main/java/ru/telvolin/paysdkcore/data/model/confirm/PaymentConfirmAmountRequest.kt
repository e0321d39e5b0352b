package ru.telvolin.paysdkcore.data.model.confirm

import com.google.gson.annotations.SerializedName

/**
 * Запрос подтверждения оплаты с указанием суммы
 *
 * @constructor Создает запрос подтверждения с суммой
 *
 * @param amount - сумма
 */
public class PaymentConfirmAmountRequest(
    @SerializedName("amount") private val amount: String
) : PaymentConfirmInputTypeRequest()
