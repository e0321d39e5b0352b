/*
 * Reads a book id from the bookId key; callers outside the class can only read it.
 */
package ru.telvolin.books.octopus.network.entity.response.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LuckyBookModelNet {
    @SerialName("bookId")
    var bookId: Int? = null
        private set
}
