package ru.telvolin.paysdkcore.data.model.simple.topup.response

import com.google.gson.annotations.SerializedName

/**
 * Top-up configuration of a payment tool; configs is absent when top-up is not offered.
 */
internal class TopUpLewisResponse {
    @SerializedName("configs")
    var configs: TopUpLewisConfigResponse? = null
        private set
}

internal class TopUpLewisConfigResponse {
    @SerializedName("cardId")
    var cardId: String = ""
        private set

    @SerializedName("serviceToken")
    var serviceToken: String = ""
        private set

    @SerializedName("balanceTimeout")
    var balanceTimeout: String = "0"
        private set
}
