/*
 * Body of a payment process request, which Gson writes under the listed JSON keys. Only the
 * payment tool is non-null; the other three parts may be null. The values are private vals with no
 * Kotlin getters, so only reflection, such as Gson's, reads them.
 */
package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.process.request.AdditionalProcessRequest
import ru.telvolin.paysdkcore.data.model.process.request.LoyaltyProcessRequest

internal class PaymentProcessRequest(
    @SerializedName("paymentTool")
    private val paymentTool: PaymentProcessToolRequest,
    @SerializedName("additionalProcess")
    private val additionalProcess: AdditionalProcessRequest?,
    @SerializedName("loyalty")
    private val loyalty: LoyaltyProcessRequest?,
    @SerializedName("redirectUrl")
    private val redirectUrl: String?,
)
