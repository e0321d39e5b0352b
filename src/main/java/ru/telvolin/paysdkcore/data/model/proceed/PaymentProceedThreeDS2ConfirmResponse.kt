/*
 * Gson model of the 3DS2 challenge; keys missing from the JSON leave empty strings.
 */
package ru.telvolin.paysdkcore.data.model.proceed

import com.google.gson.annotations.SerializedName

/**
 * 3DS2 challenge data.
 */
public class PaymentProceedThreeDS2ConfirmResponse() {
    @SerializedName("acsUrl")
    public val acsUrl: String = ""

    /**
     * Mapped from the JSON key "creq".
     */
    @SerializedName("creq")
    public val cReq: String = ""
}
