/*
 * Gson model of the link inside a mandatory info text.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Link shown inside a mandatory info text.
 */
internal class PaymentMandatoryReferenceDataModel : Serializable {
    @SerializedName("text")
    var text: String? = null
        /**
         * The private setter leaves Gson reflection as the only writer, and the field stays null
         * when the key is absent.
         */
        private set

    @SerializedName("extUrl")
    var extUrl: String? = null
        private set
}
