/*
 * Response that Gson fills with the payment methods and a mutable list of payment tools, both left
 * null when the JSON omits them.
 */
package ru.telvolin.paysdkcore.data.model.simple.methods.response

import com.google.gson.annotations.SerializedName

import ru.telvolin.paysdkcore.data.model.PaymentMethodsDataModel
import ru.telvolin.paysdkcore.data.model.PaymentToolDataModel

internal class SimplePaymentMethodsResponse {
    @SerializedName("paymentMethods")
    var paymentMethods: PaymentMethodsDataModel? = null
        /**
         * The setter is private, so outside code cannot reassign these fields; Gson writes the
         * backing fields by reflection.
         */
        private set

    @SerializedName("paymentTools")
    var paymentTools: MutableList<PaymentToolDataModel>? = null
        private set
}
