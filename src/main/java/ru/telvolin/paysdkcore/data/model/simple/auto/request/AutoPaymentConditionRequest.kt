/*
 * Request body that Gson serializes into a JSON object holding optional balance and schedule
 * condition blocks.
 */
package ru.telvolin.paysdkcore.data.model.simple.auto.request

import com.google.gson.annotations.SerializedName

internal class AutoPaymentConditionRequest(
    @SerializedName("balance")
    private val balance: AutoPaymentBalanceRequest?,

    @SerializedName("schedule")
    private val schedule: AutoPaymentScheduleRequest?
)
