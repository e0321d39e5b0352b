package ru.telvolin.paysdkcore.data.model.simple.auto.request

import com.google.gson.annotations.SerializedName

/**
 * Registers an auto payment after the payment.
 */
internal class AutoPaymentRegisterRequest(
    @SerializedName("condition")
    private val condition: AutoPaymentConditionRequest,
    @SerializedName("amount")
    private val amount: String,
    @SerializedName("confirmConditionsAfterPayment")
    private val confirmConditionsAfterPayment: Boolean
)
