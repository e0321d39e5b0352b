/*
 * Response that Gson fills when a refill session starts, with optional payer data and the session
 * id and timeout.
 */
package ru.telvolin.paysdkcore.data.model.simple.refill.response

import com.google.gson.annotations.SerializedName

import ru.telvolin.paysdkcore.data.model.profile.PayerDataResponse

internal class SimpleRefillInitResponse {
    @SerializedName("payerData")
    var payerData: PayerDataResponse? = null
        private set

    @SerializedName("sessionId")
    lateinit var sessionId: String
        private set

    @SerializedName("sessionTimeOut")
    lateinit var sessionTimeOut: String
        private set
}
