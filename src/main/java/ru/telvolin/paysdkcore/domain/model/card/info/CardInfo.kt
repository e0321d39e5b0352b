/*
 * Serializable card details whose fields all default to null; commission, complexTypeStr and
 * subTitle are private, so callers can read only complexType, imageUrl and paymentMandatoryInfo.
 */
package ru.telvolin.paysdkcore.domain.model.card.info

import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfo
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType

class CardInfo(
    private val commission: BigDecimal? = null,

    val complexType: PaymentToolComplexType? = null,

    private val complexTypeStr: String? = null,

    private val subTitle: String? = null,

    val imageUrl: String? = null,

    val paymentMandatoryInfo: PaymentMandatoryInfo? = null
) : Serializable
