/*
 * Auto-payment settings that Gson fills from JSON: availability and commission flags kept as
 * strings, a general promo, per-tool promos, limits and a recommendation.
 */
package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

internal class ParamsAutoPaymentResponse {
    @SerializedName("balanceAvailable")
    lateinit var balanceAvailable: String
        private set

    @SerializedName("isEnableCommission")
    var isEnableCommission: String? = null
        private set

    @SerializedName("scheduleAvailable")
    lateinit var scheduleAvailable: String
        private set

    @SerializedName("promo")
    var promo: ParamsAutoPaymentPromoResponse? = null
        private set

    @SerializedName("paymentToolPromo")
    var paymentToolPromo: Map<String, ParamsAutoPaymentPromoResponse>? = null
        private set

    @SerializedName("limit")
    var limit: AutoPaymentLimitResponse? = null
        private set

    @SerializedName("recommendation")
    var recommendation: AutoPaymentRecommendationResponse? = null
        private set
}
