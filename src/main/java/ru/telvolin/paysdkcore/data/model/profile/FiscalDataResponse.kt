/*
 * Gson target for the payer's fiscal email and phone; each is null when missing from the reply.
 */
package ru.telvolin.paysdkcore.data.model.profile

import com.google.gson.annotations.SerializedName

internal class FiscalDataResponse {

    @SerializedName("email")
    var email: String? = null

    @SerializedName("phone")
    var phone: String? = null
}
