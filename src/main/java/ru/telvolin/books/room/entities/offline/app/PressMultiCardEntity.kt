/*
 * Room table that caches a press card keyed by its content id, holding title, rating, type info,
 * text fields and a cover image.
 */
package ru.telvolin.books.room.entities.offline.app

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.entities.offline.base.ImageUrlEntity
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity
import ru.telvolin.books.room.entities.settings.current.book.FileTypeEntity

@Entity(tableName = "press_multi_card_entity")
data class PressMultiCardEntity(
    @PrimaryKey val id: Int,
    val title: String,
    val contentType: ContentTypeEntity,
    val fileType: FileTypeEntity,
    val catalogId: Int,
    val stars: Float,
    val annotation: String,
    val sequences: String,
    val genres: String,
    val authors: String,
    val badges: String,
    val relations: String,
    @Embedded(prefix = "imageUrl_")
    val imageUrl: ImageUrlEntity,
    val isAdult: Boolean,
    val publishedYear: Int,
    val originalTitle: String,
    val isbn: String,
    val publishers: String
) : LocalEntity
