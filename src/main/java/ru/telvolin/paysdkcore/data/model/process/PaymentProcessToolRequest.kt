/*
 * Describes the payment tool in a process request. Type and id have no defaults and must be
 * passed. Card, googlePay and sbp default to null, so a caller can leave any of them out.
 */
package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.CardDataModel

internal class PaymentProcessToolRequest(
    @SerializedName("type")
    private val paymentType: String?,
    @SerializedName("id")
    private val id: String?,
    @SerializedName("card")
    private val card: CardDataModel? = null,
    @SerializedName("googlePay")
    private val googlePay: PaymentProcessGooglePayRequest? = null,
    @SerializedName("sbp")
    private val sbp: PaymentProcessSBPPayRequest? = null,
)
