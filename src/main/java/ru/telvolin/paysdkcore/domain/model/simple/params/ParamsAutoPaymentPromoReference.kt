package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

/**
 * Link of an auto payment promo.
 */
class ParamsAutoPaymentPromoReference(
    val text: String,
    val extUrl: String,
) : Serializable
