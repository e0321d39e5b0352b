/*
 * Room table that caches a summary card, adding reading and related listening durations, an author
 * note, tags and a release label to the usual card fields.
 */
package ru.telvolin.books.room.entities.offline.app

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.entities.offline.base.ImageUrlEntity
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity
import ru.telvolin.books.room.entities.settings.current.book.FileTypeEntity

/**
 * Rows are keyed by the given id with no generation. Genres, authors, relations, tags and the
 * other text fields each hold one string, so lists must arrive packed. imageUrl is stored inline
 * as imageUrl_ columns, and the second counts are plain Int columns.
 */
@Entity(tableName = "summary_multi_card_entity")
data class SummaryMultiCardEntity(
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
    val readSeconds: Int,
    val relatedReadSeconds: Int,
    val relatedAudioSeconds: Int,
    val authorAnnotation: String,
    val tags: String,
    val releaseLabel: String
) : LocalEntity
