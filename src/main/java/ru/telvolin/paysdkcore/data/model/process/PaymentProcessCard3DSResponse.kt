/*
 * Gson model of a 3DS form post; absent keys leave empty strings rather than null.
 */
package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName

/**
 * Data for the 3DS form post.
 */
internal class PaymentProcessCard3DSResponse {
    /**
     * These fields are public vars, so any code can overwrite them after parsing.
     */
    @SerializedName("acsUrl")
    var acsUrl: String = ""

    @SerializedName("paReq")
    var paReq: String = ""

    @SerializedName("termUrl")
    var termUrl: String = ""
}
