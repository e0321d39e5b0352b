/*
 * Recommended value from the JSON with an optional hint text.
 */
package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

internal class AutoPaymentRecommendationBlockResponse {
    @SerializedName("hint")
    var hint: String? = null
        private set

    @SerializedName("value")
    lateinit var value: String
        private set
}
