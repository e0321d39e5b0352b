/*
 * Loyalty part of a process request; built with no arguments, it has a null amount and
 * isNextWithdrawalEnable set to true.
 */
package ru.telvolin.paysdkcore.data.model.process.request

import com.google.gson.annotations.SerializedName

internal class LoyaltyProcessRequest(
    @SerializedName("amount") private val amount: String? = null,
    @SerializedName("isNextWithdrawalEnable") private val isNextWithdrawalEnable: Boolean = true
)
