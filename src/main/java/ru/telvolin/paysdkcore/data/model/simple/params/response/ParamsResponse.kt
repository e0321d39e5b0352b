/*
 * Response wrapper whose only content is the optional autoPayment settings object.
 */
package ru.telvolin.paysdkcore.data.model.simple.params.response

import com.google.gson.annotations.SerializedName

internal class ParamsResponse(
    @SerializedName("autoPayment")
    val autoPayment: ParamsAutoPaymentResponse? = null
)
