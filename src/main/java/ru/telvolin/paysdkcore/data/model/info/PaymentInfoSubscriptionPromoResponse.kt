/*
 * Promo terms nested in a subscription; amount and durationType default to empty strings, while
 * endDate and period stay null when absent.
 */
package ru.telvolin.paysdkcore.data.model.info

import com.google.gson.annotations.SerializedName

public class PaymentInfoSubscriptionPromoResponse() {

    @SerializedName("amount")
    public val amount: String = ""

    @SerializedName("durationType")
    public val durationType: String = ""

    @SerializedName("endDate")
    public val endDate: String? = null

    @SerializedName("period")
    public val period: String? = null
}
