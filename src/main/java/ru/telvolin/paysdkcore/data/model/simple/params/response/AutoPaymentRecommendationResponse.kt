/*
 * Recommendation that Gson fills for auto-payment setup, pairing optional amount and date blocks
 * with a checkbox flag.
 */
package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

internal class AutoPaymentRecommendationResponse {
    @SerializedName("amount")
    var amount: AutoPaymentRecommendationBlockResponse? = null
        private set

    @SerializedName("checkboxIsSelected")
    var checkboxIsSelected = false
        private set

    @SerializedName("date")
    var date: AutoPaymentRecommendationBlockResponse? = null
        private set
}
