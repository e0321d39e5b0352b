package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable

/**
 * Extra texts and colours a pile shows for a book; every key may be absent.
 */
@Serializable
data class PileBookInfoModelNet(
    val extraTitle: String? = null,
    val quote: String? = null,
    val description: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
)
