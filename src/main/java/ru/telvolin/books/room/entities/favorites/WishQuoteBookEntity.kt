/*
 * Room table of books for saved quotes, one row per bookId, with title, content type and catalog
 * id.
 */
package ru.telvolin.books.room.entities.favorites

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.entities.offline.base.ImageUrlEntity
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity

@Entity(
    tableName = "wish_quote_books_entity"
)
/**
 * Room stores the fields of imageUrl as columns of this same table, each named with the imageUrl_
 * prefix.
 */
data class WishQuoteBookEntity(
    @PrimaryKey
    val bookId: Int,
    val bookTitle: String,
    val contentType: ContentTypeEntity,
    val catalogId: Int,
    @Embedded(prefix = "imageUrl_")
    val imageUrl: ImageUrlEntity,
) : LocalEntity
