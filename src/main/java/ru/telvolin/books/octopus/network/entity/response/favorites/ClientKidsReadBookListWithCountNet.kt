package ru.telvolin.books.octopus.network.entity.response.favorites

import kotlinx.serialization.Serializable

/**
 * Список прочитанных детских книг [ClientKidsReadBookModelNet] с их общим количеством
 */
@Serializable
class ClientKidsReadBookListWithCountNet(
    val totalCount: Int = 0,
    val items: List<ClientKidsReadBookModelNet> = listOf(),
)
