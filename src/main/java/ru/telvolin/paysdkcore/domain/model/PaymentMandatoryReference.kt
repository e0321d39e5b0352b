package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * Link inside a mandatory info text.
 */
class PaymentMandatoryReference(
    val text: String?,
    val extUrl: String?,
) : Serializable
