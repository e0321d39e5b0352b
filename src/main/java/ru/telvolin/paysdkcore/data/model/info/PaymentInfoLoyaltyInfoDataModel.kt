/*
 * Cashback details inside the loyalty block; repaymentRatio defaults to an empty string when its
 * key is absent.
 */
package ru.telvolin.paysdkcore.data.model.info

import com.google.gson.annotations.SerializedName

public class PaymentInfoLoyaltyInfoDataModel() {

    @SerializedName("cashbackValue")
    public val cashbackValue: String? = null

    @SerializedName("repaymentRatio")
    public val repaymentRatio: String = ""
}
