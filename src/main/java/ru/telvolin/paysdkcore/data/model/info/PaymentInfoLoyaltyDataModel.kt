/*
 * Loyalty block of a payment-info reply, parsed by Gson; isUserRegistered is kept as a string
 * rather than a Boolean.
 */
package ru.telvolin.paysdkcore.data.model.info

import com.google.gson.annotations.SerializedName

public class PaymentInfoLoyaltyDataModel() {

    @SerializedName("info")
    public val info: PaymentInfoLoyaltyInfoDataModel? = null

    @SerializedName("isUserRegistered")
    public val isUserRegistered: String = ""

    @SerializedName("title")
    public val title: String? = null
}
