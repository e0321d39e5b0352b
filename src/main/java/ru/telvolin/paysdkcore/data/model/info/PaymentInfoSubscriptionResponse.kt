/*
 * Subscription terms inside a payment-info reply, parsed by Gson with every value kept as a raw
 * string, including dates, periods and counts; promo is a nested optional block.
 */
package ru.telvolin.paysdkcore.data.model.info

import com.google.gson.annotations.SerializedName

public class PaymentInfoSubscriptionResponse() {

    @SerializedName("amount")
    public val amount: String = ""

    @SerializedName("endDate")
    public val endDate: String? = null

    @SerializedName("merchantMnemonic")
    public val merchantMnemonic: String? = null

    @SerializedName("nextPaymentDate")
    public val nextPaymentDate: String = ""

    @SerializedName("period")
    public val period: String = ""

    @SerializedName("periodType")
    public val periodType: String = ""

    @SerializedName("promo")
    public val promo: PaymentInfoSubscriptionPromoResponse? = null

    /**
     * The count of retry attempts as the server sends it, kept as a nullable string under the key
     * retryAttemtpsQty.
     */
    @SerializedName("retryAttemtpsQty")
    public val retryAttemtpsQty: String? = null

    @SerializedName("startDate")
    public val startDate: String = ""

    @SerializedName("trialPeriod")
    public val trialPeriod: String? = null

    @SerializedName("userMnemonic")
    public val userMnemonic: String = ""
}
