/*
 * Room join row linking a book to an author, keyed by the bookId and authorId pair.
 */
package ru.telvolin.books.room.entities.settings.current.book

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "books_and_authors_entity", primaryKeys = ["bookId", "authorId"])
class BookAuthorCrossRef {
	var bookId = 0
	/**
	 * Indexed separately because the composite key starts with bookId and so does not speed up
	 * lookups by authorId alone.
	 */
	@ColumnInfo(index = true)
	var authorId = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BookAuthorCrossRef) return false

		if (bookId != other.bookId) return false
		if (authorId != other.authorId) return false

		return true
	}

	override fun hashCode(): Int {
		var result = bookId
		result = 31 * result + authorId
		return result
	}

	override fun toString(): String {
		return "BookAuthorCrossRef(bookId=$bookId, authorId=$authorId)"
	}
}
