/*
 * Join table for book–author pairs, with each pair stored once.
 */
package ru.telvolin.books.room.entities.favorites

import androidx.room.ColumnInfo
import androidx.room.Entity
import ru.telvolin.books.room.entities.LocalEntity

@Entity(
    tableName = "wish_quote_books_and_authors_entity",
    primaryKeys = ["bookId", "authorId"]
)
class WishQuoteBookWithAuthorsCrossRef : LocalEntity {
    var bookId: Int = 0

    /**
     * Indexed because the key's index starts with bookId and cannot serve lookups by author alone.
     */
    @ColumnInfo(index = true)
    var authorId: Int = 0
}
