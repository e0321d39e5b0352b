/*
 * Gson models of a balance auto payment's limits: three min/max pairs, each bound kept as decimal
 * text.
 */
package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

/**
 * Limits of a balance auto payment.
 */
internal class AutoPaymentLimitBalanceResponse {
    /**
     * This is lateinit, so reading it throws UninitializedPropertyAccessException if the response
     * lacked the key; the same holds for the two fields below.
     */
    @SerializedName("amount")
    lateinit var amount: AutoPaymentLimitMinMaxResponse
        private set

    @SerializedName("balanceThreshold")
    lateinit var balanceThreshold: AutoPaymentLimitMinMaxResponse
        private set

    @SerializedName("monthlyPaymentsLimit")
    lateinit var monthlyPaymentsLimit: AutoPaymentLimitMinMaxResponse
        private set
}

/**
 * Bounds as decimal text.
 */
internal class AutoPaymentLimitMinMaxResponse {
    /**
     * Defaults to the text "0" when the key is absent.
     */
    @SerializedName("min")
    var min: String = "0"
        private set

    @SerializedName("max")
    var max: String = "0"
        private set
}
