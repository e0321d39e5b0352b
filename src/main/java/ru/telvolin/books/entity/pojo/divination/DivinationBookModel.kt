/*
 * Value object pairing a book id with its image URL model, with hand-written equality, hash and
 * text form built from both fields.
 */
package ru.telvolin.books.entity.pojo.divination

import ru.telvolin.books.entity.pojo.ImageUrlModel

class DivinationBookModel(
    val bookId: Int,
    val imageUrl: ImageUrlModel,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DivinationBookModel) return false

        if (bookId != other.bookId) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bookId
        // Example: bookId 2 and an image hash of 5 give 31 * 2 + 5 = 67.
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "DivinationBookModel(bookId=$bookId, imageUrl=$imageUrl)"
    }
}
