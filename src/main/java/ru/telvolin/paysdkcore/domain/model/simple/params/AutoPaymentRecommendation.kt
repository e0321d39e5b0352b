package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

/**
 * Данные рекомендации сервиса (провайдера или мерчанта) для настройки автоплатежей.
 */
class AutoPaymentRecommendation(
    /**
     * Флаг, выбрана ли рекомендация.
     */
    val checkboxIsSelected: Boolean,
    val amount: AutoPaymentRecommendationAmount?,
    val date: AutoPaymentRecommendationDate?,
) : Serializable
