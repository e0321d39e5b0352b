package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

/**
 * Данные рекомендации сервиса (провайдера или мерчанта) для настройки автоплатежей.
 */
class AutoPaymentRecommendationDate(
    /**
     * — Рекомендованная сервисом дата.
     */
    val date: String,
    /**
     * — поле используется только для отображения текста рекомендации.
     */
    private val hint: String?,
) : Serializable
