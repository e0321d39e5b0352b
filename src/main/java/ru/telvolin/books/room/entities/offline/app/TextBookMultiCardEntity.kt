/*
 * Defines one Room table row for a text book card, keyed by id, where most attributes are plain
 * columns and the image URLs and the language are flattened into the same row through embedded
 * objects.
 */
package ru.telvolin.books.room.entities.offline.app

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.entities.offline.base.ImageUrlEntity
import ru.telvolin.books.room.entities.offline.base.LanguageEntity
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity
import ru.telvolin.books.room.entities.settings.current.book.FileTypeEntity

/**
 * The embedded prefixes keep column names unique, giving columns such as imageUrl_small; a null
 * language is stored as null language_ columns, and Room reads it back as null when all of them
 * are null.
 */
@Entity(tableName = "text_multi_card_entity")
data class TextBookMultiCardEntity(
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
    @Embedded(prefix = "imageUrl_") val imageUrl: ImageUrlEntity,
    val isAdult: Boolean,
    val readSeconds: Int,
    val writtenYear: Int,
    val originalTitle: String,
    val isbn: String,
    val publishers: String,
    val tags: String,
    val quotations: String,
    val translators: String,
    @Embedded(prefix = "language_") val language: LanguageEntity?,
    val releaseLabel: String,
) : LocalEntity
