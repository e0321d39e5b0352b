/*
 * Room row storing an error text and its creation time for a book; the bookId primary key allows
 * only one row per book.
 */
package ru.telvolin.books.room.entities.reader

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.telvolin.books.room.entities.LocalEntity

@Entity(tableName = "reader_errors_entity")
class ReaderErrorEntity(
	@PrimaryKey val bookId: Int,
	@ColumnInfo(name = "error_text") val errorString: String,
	@ColumnInfo(name = "created_at") val createdTimeStamp: Long,
): LocalEntity
