/*
 * Action part of a card promo, holding a rule and an external system URL; both are nullable.
 */
package ru.telvolin.paysdkcore.data.model.promo

import com.google.gson.annotations.SerializedName

internal class CardPromoActionResponse {

    @SerializedName("rule")
    var rule: String? = null

    @SerializedName("extSystemUrl")
    var extSystemUrl: String? = null
}
