/*
 * Serializable wrapper holding an optional list of MultiButtonsModelNet items and an optional
 * count; absent fields decode as null.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.multiCard

import kotlinx.serialization.Serializable

@Serializable
class MultiButtonsListModelNet(
    val items: List<MultiButtonsModelNet>? = null,
    val count: Int? = null,
)
