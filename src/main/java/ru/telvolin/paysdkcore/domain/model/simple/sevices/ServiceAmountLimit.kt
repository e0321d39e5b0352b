package ru.telvolin.paysdkcore.domain.model.simple.sevices

import java.io.Serializable
import java.math.BigDecimal

/**
 * Ограничения на сумму платежа.
 * */
class ServiceAmountLimit(
    val min: BigDecimal?,
    val max: BigDecimal?
) : Serializable
