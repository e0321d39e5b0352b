/*
 * One service entry that Gson fills from the services list, with a required id and name and
 * optional limits, balance, image, recommendation and support link.
 */
package ru.telvolin.paysdkcore.data.model.simple.services.response

import com.google.gson.annotations.SerializedName

internal class SimpleServiceParamsResponse {
    @SerializedName("amountLimit")
    var amountLimit: SimpleAmountLimitResponse? = null
        private set

    @SerializedName("balance")
    var balance: SimpleServiceBalanceResponse? = null
        private set

    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("imageUrl")
    var imageUrl: String? = null
        private set

    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("recommendation")
    var recommendation: SimpleServicesRecommendationResponse? = null
        private set
 
    @SerializedName("userSupportUrl")
    var userSupportUrl: String? = null
        private set
}
