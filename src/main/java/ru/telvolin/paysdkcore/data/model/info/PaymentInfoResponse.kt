/*
 * Models the full payment-info reply; Gson creates it through the empty constructor and then
 * overwrites each property whose key is present, nesting the amount, loyalty, payer, method, tool
 * and subscription models.
 */
package ru.telvolin.paysdkcore.data.model.info

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.PaymentMethodsDataModel
import ru.telvolin.paysdkcore.data.model.PaymentToolDataModel
import ru.telvolin.paysdkcore.data.model.profile.PayerDataResponse

internal class PaymentInfoResponse() {

    @SerializedName("amount")
    public val amount: String = ""

    /**
     * Starts as a new empty instance, so a reply without amountInfo still yields currentAmount as
     * an empty string.
     */
    @SerializedName("amountInfo")
    public val amountInfo: PaymentInfoAmountInfoResponse = PaymentInfoAmountInfoResponse()

    @SerializedName("conditions")
    public val conditions: String = ""

    @SerializedName("currency")
    public val currency: String = ""

    /**
     * An absent key leaves this false, so a missing flag reads the same as an explicit false.
     */
    @SerializedName("isVerifyPayment")
    public val isVerifyPayment: Boolean = false

    @SerializedName("loyalty")
    public val loyalty: PaymentInfoLoyaltyDataModel? = null

    @SerializedName("merchantName")
    public val merchantName: String = ""

    @SerializedName("payerData")
    public val payerData: PayerDataResponse? = null

    @SerializedName("paymentMethods")
    public val paymentMethods: PaymentMethodsDataModel? = null

    @SerializedName("paymentTools")
    public val paymentTools: List<PaymentToolDataModel>? = null

    @SerializedName("scenarioType")
    public val scenarioType: String = ""

    @SerializedName("serviceName")
    public val serviceName: String = ""

    @SerializedName("subscription")
    public val subscription: PaymentInfoSubscriptionResponse? = null
}
