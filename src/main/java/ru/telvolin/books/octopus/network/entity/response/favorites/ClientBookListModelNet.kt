/*
 * Serializable list of client books with a total count; missing fields decode as zero and empty.
 */
package ru.telvolin.books.octopus.network.entity.response.favorites

import kotlinx.serialization.Serializable

@Serializable
class ClientBookListModelNet(
    val totalCount: Int = 0,
    val items: List<ClientBookModelNet> = emptyList()
)
