package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

/**
 * Link shown inside a mandatory info text.
 */
internal class PaymentMandatoryReferenceDataModel {
    @SerializedName("text")
    var text: String? = null
        private set

    @SerializedName("extUrl")
    var extUrl: String? = null
        private set
}
