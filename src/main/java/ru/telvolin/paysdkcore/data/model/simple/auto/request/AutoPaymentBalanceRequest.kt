package ru.telvolin.paysdkcore.data.model.simple.auto.request

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Balance condition: pay when the balance falls below the threshold, within a monthly limit.
 */
internal class AutoPaymentBalanceRequest(
    @SerializedName("balanceThreshold")
    private val balanceThreshold: BigDecimal,
    @SerializedName("monthlyPaymentsLimit")
    private val monthlyPaymentsLimit: BigDecimal
)
