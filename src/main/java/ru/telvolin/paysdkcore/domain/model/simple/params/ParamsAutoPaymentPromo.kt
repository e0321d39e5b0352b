package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

/**
 * Only title is required, and reference may be null.
 */
class ParamsAutoPaymentPromo(
    /**
     * Заголовок виджета.
     * */
    val title: String,
    /**
     * Ссылка на оферту, описание или другой документ подключения функции.
     *
     * Опциональное.
     * */
    val reference: ParamsAutoPaymentPromoReference?,
) : Serializable
