package ru.telvolin.paysdkcore.data.model.invoice.create.response

import com.google.gson.annotations.SerializedName

/**
 * Ответ на создание инвойса
 */
public class InvoiceCreateResponse() {

    /**
     * ссылка на форму оплаты инвойса
     */
    @SerializedName("paymentPageUrl")
    public val paymentPageUrl: String = ""
}
