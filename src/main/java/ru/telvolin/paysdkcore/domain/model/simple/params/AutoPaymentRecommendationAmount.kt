package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable
import java.math.BigDecimal

/**
 * Данные рекомендации сервиса (провайдера или мерчанта) для настройки автоплатежей.
 */
class AutoPaymentRecommendationAmount(
    /**
     * — рекомендованная сервисом сумма.
     */
    val amount: BigDecimal,
    /**
     * — поле используется только для отображения текста рекомендации.
     */
    private val hint: String?,
) : Serializable
