/*
 * Holds a decoded catalog id and name; both default to null when missing.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
data class CatalogNet(
    val id: Int? = null,
    val name: String? = null
)
