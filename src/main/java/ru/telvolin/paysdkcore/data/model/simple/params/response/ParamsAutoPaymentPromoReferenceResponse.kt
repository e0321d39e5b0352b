/*
 * Gson model of a promo link whose absent keys give empty strings.
 */
package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

/**
 * Link of an auto payment promo.
 */
internal class ParamsAutoPaymentPromoReferenceResponse {
    /**
     * The private setter leaves parsing as the only writer.
     */
    @SerializedName("text")
    var text: String = ""
        private set

    @SerializedName("extUrl")
    var extUrl: String = ""
        private set
}
