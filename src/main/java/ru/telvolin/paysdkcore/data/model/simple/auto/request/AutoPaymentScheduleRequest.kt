package ru.telvolin.paysdkcore.data.model.simple.auto.request

import com.google.gson.annotations.SerializedName

/**
 * Schedule condition: pay on a fixed date.
 */
internal class AutoPaymentScheduleRequest(
    @SerializedName("fixedDate")
    private val fixedDate: String
)
