package ru.telvolin.books.octopus.network.entity.response.sequence

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet

/**
 * Модель серии книг
 */
@Serializable
data class SequenceModelNet(
    val id: String? = null,
    val name: String? = null,
    val annotation: String? = null,
    val books: SearchOutputModelNet<SequenceBookModelNet>? = null
)
