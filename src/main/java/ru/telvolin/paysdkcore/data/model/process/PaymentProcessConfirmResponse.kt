package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName

/**
 * Confirm step asked by the process: what is confirmed and with which tool.
 */
internal class PaymentProcessConfirmResponse {
    @SerializedName("entity")
    var entity: String? = null

    @SerializedName("tool")
    lateinit var tool: PaymentProcessToolResponse
}
