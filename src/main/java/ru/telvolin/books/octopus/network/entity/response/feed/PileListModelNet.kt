package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable

/**
 * A named list of piles (collections); both keys may be absent.
 */
@Serializable
data class PileListModelNet(
    val name: String? = null,
    val items: List<GeneralPileModelNet>? = null,
)
