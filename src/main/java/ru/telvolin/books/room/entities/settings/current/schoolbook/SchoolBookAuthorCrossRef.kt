/*
 * A Room join-table row that links school book ids to author ids, with the pair as the composite
 * primary key.
 */
package ru.telvolin.books.room.entities.settings.current.schoolbook

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "school_books_and_authors_entity",
    primaryKeys = ["bookId", "authorId"],
)
internal class SchoolBookAuthorCrossRef {
    var bookId: Int = 0

    /**
     * The composite key's index starts with bookId, so this separate index lets queries that
     * filter only by authorId avoid a full scan.
     */
    @ColumnInfo(index = true)
    var authorId: Int = 0

    /**
     * Compares both ids, so equality matches the composite primary key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolBookAuthorCrossRef) return false
        if (bookId != other.bookId) return false
        return authorId == other.authorId
    }

    /**
     * For example, bookId 1 and authorId 2 give 1*31+2 = 33.
     */
    override fun hashCode(): Int = bookId.hashCode() * 31 + authorId.hashCode()

    override fun toString(): String = "SchoolBookAuthorCrossRef(bookId=$bookId, authorId=$authorId)"
}
