/*
 * Room table of quote authors, one row per author id, holding only the name.
 */
package ru.telvolin.books.room.entities.favorites

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.LocalEntity

@Entity(
    tableName = "wish_quote_authors_entity"
)
data class WishQuoteAuthorEntity(
    @PrimaryKey
    val id: Int,
    val name: String
) : LocalEntity
