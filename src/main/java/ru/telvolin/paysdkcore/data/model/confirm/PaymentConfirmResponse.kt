/*
 * Wraps the single result object of a confirm reply; result stays null when the JSON lacks that
 * key.
 */
package ru.telvolin.paysdkcore.data.model.confirm

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.PaymentSuccessResultResponse

internal class PaymentConfirmResponse() {

    @SerializedName("result")
    public val result: PaymentSuccessResultResponse? = null
}
