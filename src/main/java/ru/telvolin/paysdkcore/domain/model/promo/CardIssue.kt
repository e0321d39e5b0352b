/*
 * Wraps an optional promo structure that defaults to null, so it can be built empty.
 */
package ru.telvolin.paysdkcore.domain.model.promo

import java.io.Serializable

class CardIssue(
    val structure: CardPromoStructure? = null
) : Serializable
