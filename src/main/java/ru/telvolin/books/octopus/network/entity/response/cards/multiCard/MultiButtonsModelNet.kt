/*
 * Serializable model pairing an optional bookId with an optional main BaseButtonNet and optional
 * additional buttons; each field defaults to null when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.multiCard

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.baseButtons.BaseButtonNet

@Serializable
class MultiButtonsModelNet(
    val bookId: Int? = null,
    val mainButton: BaseButtonNet? = null,
    val additionalButtons: List<BaseButtonNet>? = null
)
