/*
 * Optional minimum and maximum payment amounts, both kept as strings and null when absent.
 */
package ru.telvolin.paysdkcore.data.model.simple.services.response

import com.google.gson.annotations.SerializedName

internal class SimpleAmountLimitResponse {
    @SerializedName("max")
    var max: String? = null
        private set

    @SerializedName("min")
    var min: String? = null
        private set
}
