/*
 * Room row for an author, one row per id, holding the author's name.
 */
package ru.telvolin.books.room.entities.settings.current.book

import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.telvolin.books.room.entities.LocalEntity

@Entity(tableName = "books_author_entity")
class BookAuthorEntity(
	@PrimaryKey
	val id: Int,
	val name: String
) : LocalEntity
