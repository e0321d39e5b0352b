/*
 * Promo block that Gson fills with a required title and an optional reference.
 */
package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

internal class ParamsAutoPaymentPromoResponse {
    @SerializedName("reference")
    var reference: ParamsAutoPaymentPromoReferenceResponse? = null
        private set

    @SerializedName("title")
    lateinit var title: String
        private set
}
