/*
 * Gson wrapper whose single field is the optional promo structure of a card issue reply.
 */
package ru.telvolin.paysdkcore.data.model.promo

import com.google.gson.annotations.SerializedName

internal class CardIssueResponse {

    @SerializedName("structure")
    var structure: CardPromoStructureResponse? = null
}
