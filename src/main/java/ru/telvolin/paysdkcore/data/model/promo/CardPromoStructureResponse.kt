/*
 * Gson target for a card promo structure. Only description is nullable. Title, imageUrl, alias,
 * productName, action and chips are lateinit, so reading any of them throws if the reply lacked
 * it.
 */
package ru.telvolin.paysdkcore.data.model.promo

import com.google.gson.annotations.SerializedName

internal class CardPromoStructureResponse {

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("description")
    var description: String? = null

    @SerializedName("imageUrl")
    lateinit var imageUrl: String

    @SerializedName("alias")
    lateinit var alias: String

    @SerializedName("productName")
    lateinit var productName: String

    @SerializedName("action")
    lateinit var action: CardPromoActionResponse

    @SerializedName("chips")
    lateinit var chips: List<CardPromoChipsResponse>
}
