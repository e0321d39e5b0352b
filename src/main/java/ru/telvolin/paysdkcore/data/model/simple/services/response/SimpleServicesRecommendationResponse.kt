/*
 * Optional recommended amount and amount hint for a service, both kept as strings.
 */
package ru.telvolin.paysdkcore.data.model.simple.services.response

import com.google.gson.annotations.SerializedName

internal class SimpleServicesRecommendationResponse {
    @SerializedName("amount")
    var amount: String? = null
        private set

    @SerializedName("hintAmount")
    var hintAmount: String? = null
        private set
}
