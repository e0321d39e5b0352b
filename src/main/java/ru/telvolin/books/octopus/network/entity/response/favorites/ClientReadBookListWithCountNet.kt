/*
 * Pairs a read-book list with a separate total count, defaulting to zero and empty when keys are
 * absent.
 */
package ru.telvolin.books.octopus.network.entity.response.favorites

import kotlinx.serialization.Serializable

@Serializable
class ClientReadBookListWithCountNet(
    val totalCount: Int = 0,
    val items: List<ClientReadBookModelNet> = emptyList()
)
