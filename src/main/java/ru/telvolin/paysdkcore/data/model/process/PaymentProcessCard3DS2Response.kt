/*
 * Holds the 3DS2 fields Gson reads from a payment process reply; each field stays null when its
 * key is absent.
 */
package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName

internal class PaymentProcessCard3DS2Response {

    @SerializedName("threeDsServerTransId")
    var threeDsServerTransId: String? = null

    @SerializedName("threeDsMethodUrl")
    var threeDsMethodUrl: String? = null

    @SerializedName("threeDsMethodData")
    var threeDsMethodData: String? = null
}
