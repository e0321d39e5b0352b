package ru.telvolin.paysdkcore.domain.model.simple.sevices

import java.io.Serializable
import java.math.BigDecimal

/**
 * Both fields default to null and are independent, so a hint may come without an amount.
 */
class SimpleServicesRecommendation(
    /**
     * Рекомендованная сервисом сумма автоплатежа.
     * Опциональное.
     */
    val amount: BigDecimal? = null,
    /**
     * Поле используется только для отображения текста рекомендации внутри SDK.
     * Опциональное.
     */
    val hintAmount: String? = null
) : Serializable
