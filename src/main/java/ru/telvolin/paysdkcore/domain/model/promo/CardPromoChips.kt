package ru.telvolin.paysdkcore.domain.model.promo

import java.io.Serializable

/**
 * One chip of a card promo.
 */
class CardPromoChips(
    val style: CardPromoChipsStyle,
    val text: String,
) : Serializable
