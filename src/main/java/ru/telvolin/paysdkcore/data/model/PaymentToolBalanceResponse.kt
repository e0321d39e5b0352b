package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

/**
 * Amount as decimal text and its currency code.
 */
internal class PaymentToolBalanceResponse {
    @SerializedName("amount")
    var amount: String = ""
        private set

    @SerializedName("currency")
    var currency: String = ""
        private set
}
