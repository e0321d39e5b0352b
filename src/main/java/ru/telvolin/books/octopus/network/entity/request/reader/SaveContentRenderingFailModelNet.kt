/*
 * Serializable record of one content rendering failure for a book.
 */
package ru.telvolin.books.octopus.network.entity.request.reader

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SaveContentRenderingFailModelNet(
    val bookId: Int,
    @SerialName("errorText")
    val errorStr: String,
    val createdTimestamp: Long
)
