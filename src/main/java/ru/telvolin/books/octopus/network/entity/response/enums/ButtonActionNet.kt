/*
 * Lists the actions a button can trigger, each bound to a camel-case string id. For example,
 * PURCHASEBYMONEY carries "purchaseByMoney". ButtonActionNetSerializer handles serialization
 * rather than the constant names.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumStringValue

@Serializable(with = ButtonActionNetSerializer::class)
enum class ButtonActionNet(override val id: String) : EnumStringValue {
    PURCHASEBYMONEY("purchaseByMoney"),
    PURCHASEBYCOINS("purchaseByCoins"),
    OPENFRAGMENTCONTENT("openFragmentContent"),
    OPENCONTENT("openContent"),
    OPENOFFERS("openOffers"),
    LOGIN("login")
}
