/*
 * Gson model of an account balance, kept as text.
 */
package ru.telvolin.paysdkcore.data.model.simple.services.response

import com.google.gson.annotations.SerializedName

/**
 * Balance of a service account.
 */
internal class SimpleServiceBalanceResponse {
    /**
     * When the key is absent, this is the text "0" rather than null.
     */
    @SerializedName("amount")
    var amount: String = "0"
        private set

    /**
     * When the key is absent, this is an empty string.
     */
    @SerializedName("currency")
    var currency: String = ""
        private set
}
