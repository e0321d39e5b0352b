package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

/**
 * Balance of an MTS Dengi card; the balance block is required.
 */
internal class PaymentToolTopUpBalanceResponse {
    @SerializedName("balance")
    lateinit var balance: PaymentToolBalanceResponse
        private set
}
