/*
 * Holds a card-info reply that Gson fills by reflection after the empty constructor runs; every
 * property is nullable, so any key missing from the JSON simply stays null.
 */
package ru.telvolin.paysdkcore.data.model.card.info

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.PaymentMandatoryInfoDataModel

internal class CardInfoResponse() {

    @SerializedName("commission")
    public val commission: String? = null

    @SerializedName("complexType")
    public val complexType: String? = null

    @SerializedName("imageUrl")
    public val imageUrl: String? = null

    @SerializedName("paymentMandatoryInfo")
    public val paymentMandatoryInfo: PaymentMandatoryInfoDataModel? = null

    @SerializedName("subTitle")
    public val subTitle: String? = null
}
