/*
 * Describes an offer to buy with money, holding an optional purchase payload and an optional note,
 * decoded by kotlinx.serialization.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions.offer

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.subscriptions.NoteNet

@Serializable
class PurchaseByMoneyOfferNet(
    val purchaseByMoney: PurchaseByMoneyNet? = null,
    val note: NoteNet? = null
) {
}
