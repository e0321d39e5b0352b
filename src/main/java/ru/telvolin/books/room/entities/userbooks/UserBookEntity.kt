/*
 * Room table of user books keyed by fileName, one row per name; every column is a non-null String.
 */
package ru.telvolin.books.room.entities.userbooks

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.LocalEntity

@Entity(tableName = "user_books_entity")
data class UserBookEntity(
    @PrimaryKey
    val fileName: String,
    val format: String,
    val userData: String,
    val title: String,
    val author: String,
    val coverState: String
) : LocalEntity
