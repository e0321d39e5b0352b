/*
 * Defines the Room table that keeps an audio book card for offline use, one row per id. It fills
 * the shared MultiCardEntity properties and adds audio-only columns such as audioSeconds,
 * sequences and readers.
 */
package ru.telvolin.books.room.entities.offline.app

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.offline.base.MultiCardEntity
import ru.telvolin.books.room.entities.offline.base.ImageUrlEntity
import ru.telvolin.books.room.entities.offline.base.LanguageEntity
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity
import ru.telvolin.books.room.entities.settings.current.book.FileTypeEntity

@Entity(tableName = "audio_multi_card_entity")
data class AudioBookMultiCardEntity(
    @PrimaryKey
    override val id: Int,
    override val title: String,
    override val contentType: ContentTypeEntity,
    override val fileType: FileTypeEntity,
    override val catalogId: Int,
    override val stars: Float,
    override val annotation: String,
    val sequences: String,
    override val genres: String,
    override val authors: String,
    override val badges: String,
    override val relations: String,
    @Embedded(prefix = "imageUrl_")
    override val imageUrl: ImageUrlEntity,
    val isAdult: Boolean,
    val audioSeconds: Int,
    val writtenYear: Int,
    val originalTitle: String,
    val isbn: String,
    val publishers: String,
    val tags: String,
    val quotations: String,
    val translators: String,
    val readers: String,
    @Embedded(prefix = "language_")
    val language: LanguageEntity?,
    val releaseLabel: String
): MultiCardEntity
