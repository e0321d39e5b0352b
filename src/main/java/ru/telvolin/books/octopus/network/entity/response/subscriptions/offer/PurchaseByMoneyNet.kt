package ru.telvolin.books.octopus.network.entity.response.subscriptions.offer

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.subscriptions.PriceNet

/**
 * Способ покупки за деньги.
 *
 * @property name Название способа.
 * @property price Цена способа покупки.
 * @property shortDescription Короткое описание способа.
 * @property inAppProductId Идентификатор покупки.
 */
@Serializable
data class PurchaseByMoneyNet(
    val name: String? = null,
    val price: PriceNet? = null,
    val shortDescription: String? = null,
    val inAppProductId: String? = null
)
