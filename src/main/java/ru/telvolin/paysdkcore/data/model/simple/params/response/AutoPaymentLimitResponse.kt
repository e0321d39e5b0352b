/*
 * Response part that Gson fills with auto-payment limits, split into balance and schedule blocks
 * that stay null when absent.
 */
package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

internal class AutoPaymentLimitResponse {
    @SerializedName("balance")
    var balance: AutoPaymentLimitBalanceResponse? = null
        private set

    @SerializedName("schedule")
    var schedule: AutoPaymentLimitScheduleResponse? = null
        private set
}
