/*
 * Gson target for a payment process reply; confirm and result are nullable and stay null when the
 * reply omits them.
 */
package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.PaymentSuccessResultResponse

internal class PaymentProcessResponse {

    @SerializedName("confirm")
    var confirm: PaymentProcessConfirmResponse? = null

    @SerializedName("result")
    var result: PaymentSuccessResultResponse? = null
}
