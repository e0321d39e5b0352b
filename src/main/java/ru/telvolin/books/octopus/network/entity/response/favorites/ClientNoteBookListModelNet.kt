/*
 * Response model pairing a list of book entries with a total notes count.
 */
package ru.telvolin.books.octopus.network.entity.response.favorites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing "books" or "totalNotesCount" keys decode to an empty list and zero.
 */
@Serializable
class ClientNoteBookListModelNet(

    @SerialName("books")
    val bookList: List<ClientNoteBookModelNet> = emptyList(),

    @SerialName("totalNotesCount")
    val totalCount: Int = 0
)
