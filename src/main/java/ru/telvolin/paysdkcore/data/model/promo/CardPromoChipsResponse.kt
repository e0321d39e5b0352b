/*
 * One promo chip with text and style; both are lateinit and throw on read if the reply omitted
 * them.
 */
package ru.telvolin.paysdkcore.data.model.promo

import com.google.gson.annotations.SerializedName

internal class CardPromoChipsResponse {

    @SerializedName("text")
    lateinit var text: String

    @SerializedName("style")
    lateinit var style: String
}
