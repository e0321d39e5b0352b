/*
 * Decodes a list of client persons and its total count, each defaulting when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.favorites

import kotlinx.serialization.Serializable

@Serializable
class ClientPersonListModelNet(
    val totalCount: Int = 0,
    val items: List<ClientPersonModelNet> = emptyList(),
)
