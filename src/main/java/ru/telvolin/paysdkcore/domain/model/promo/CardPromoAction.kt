/*
 * Holds two nullable strings, rule and extSystemUrl, for a promo action.
 */
package ru.telvolin.paysdkcore.domain.model.promo

import java.io.Serializable

class CardPromoAction(
    val rule: String?,
    val extSystemUrl: String?
) : Serializable
