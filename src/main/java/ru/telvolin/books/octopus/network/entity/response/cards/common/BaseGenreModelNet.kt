/*
 * Serializable genre record whose id and name default to null when absent from input.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.common

import kotlinx.serialization.Serializable

@Serializable
class BaseGenreModelNet(
    val id: Int? = null,
    val name: String? = null
)
