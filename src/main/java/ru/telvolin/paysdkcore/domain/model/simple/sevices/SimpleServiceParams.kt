package ru.telvolin.paysdkcore.domain.model.simple.sevices

import java.io.Serializable

/**
 * Data class equality also compares the private URLs. Either bound of amountLimit may be null, so
 * the amount is unbounded on that side.
 */
data class SimpleServiceParams(
    val id: String,
    val name: String,
    /**
     * Ссылка для пользователя на услуги поддержки мерчанта.
     * Опциональное.
     */
    private val userSupportUrl: String?,
    /**
     * Ссылка на иконку/логотип мерчанта в случае, если у мерчанта она есть. Опциональное.
     */
    private val imageUrl: String?,
    val amountLimit: ServiceAmountLimit?,
    val recommendation: SimpleServicesRecommendation?,
    val balance: SimpleServiceBalance?
) : Serializable
