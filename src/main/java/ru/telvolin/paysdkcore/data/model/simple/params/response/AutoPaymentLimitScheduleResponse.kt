package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

/**
 * Limits of a schedule auto payment.
 */
internal class AutoPaymentLimitScheduleResponse {
    @SerializedName("amount")
    lateinit var amount: AutoPaymentLimitMinMaxResponse
        private set
}
