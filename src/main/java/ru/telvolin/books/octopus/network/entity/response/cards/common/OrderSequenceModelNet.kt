/*
 * Serializable network model with an optional order, id and name, each null when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.common

import kotlinx.serialization.Serializable

@Serializable
class OrderSequenceModelNet(
    val order: Int? = null,
    val id: Int? = null,
    val name: String? = null,
)
