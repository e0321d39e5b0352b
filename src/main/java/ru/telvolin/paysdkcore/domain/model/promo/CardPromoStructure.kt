/*
 * Describes a card promo with required alias, texts, image URL, chip list and action; only
 * description may be null.
 */
package ru.telvolin.paysdkcore.domain.model.promo

import java.io.Serializable

class CardPromoStructure(
    val alias: String,
    val productName: String,
    val title: String,
    val description: String?,
    val imageUrl: String,
    val chips: List<CardPromoChips>,
    val action: CardPromoAction
) : Serializable
