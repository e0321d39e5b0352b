/*
 * Serializable tag payload; id, name and deleted flag become null when missing.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.common

import kotlinx.serialization.Serializable

@Serializable
class BaseTagModelNet(
    val id: Int? = null,
    val name: String? = null,
    val deleted: Boolean? = null,
)
