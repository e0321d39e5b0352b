/*
 * Carries a payment's current and initial amounts as raw strings; if a key is absent,
 * currentAmount stays empty and initialAmount stays null.
 */
package ru.telvolin.paysdkcore.data.model.info

import com.google.gson.annotations.SerializedName

public class PaymentInfoAmountInfoResponse() {

    @SerializedName("currentAmount")
    public val currentAmount: String = ""

    @SerializedName("initialAmount")
    public val initialAmount: String? = null
}
