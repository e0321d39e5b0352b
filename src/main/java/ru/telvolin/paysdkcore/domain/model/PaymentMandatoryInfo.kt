package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * Text the payer must see before paying with a tool, with an optional link.
 */
class PaymentMandatoryInfo(
    val type: PaymentMandatoryInfoType,
    val text: String,
    val reference: PaymentMandatoryReference?,
) : Serializable
