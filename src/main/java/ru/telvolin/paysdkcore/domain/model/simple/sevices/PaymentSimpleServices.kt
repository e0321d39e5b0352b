package ru.telvolin.paysdkcore.domain.model.simple.sevices

import java.io.Serializable

/**
 * Services found for the entered account.
 */
data class PaymentSimpleServices(
    val services: List<SimpleServiceParams>
) : Serializable
