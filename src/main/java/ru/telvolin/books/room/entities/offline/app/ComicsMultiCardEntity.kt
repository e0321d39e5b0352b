/*
 * Defines the Room table that keeps a comics card for offline use, one row per id. It fills the
 * same MultiCardEntity properties as the audio card, but it uses readSeconds and has no sequences
 * or readers columns.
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

@Entity(tableName = "comics_multi_card_entity")
data class ComicsMultiCardEntity(
    @PrimaryKey
    override val id: Int,
    override val title: String,
    override val contentType: ContentTypeEntity,
    override val fileType: FileTypeEntity,
    override val catalogId: Int,
    override val stars: Float,
    override val annotation: String,
    override val genres: String,
    override val authors: String,
    override val badges: String,
    override val relations: String,
    @Embedded(prefix = "imageUrl_")
    override val imageUrl: ImageUrlEntity,
    val isAdult: Boolean,
    val readSeconds: Int,
    val writtenYear: Int,
    val originalTitle: String,
    val isbn: String,
    val publishers: String,
    val tags: String,
    val quotations: String,
    val translators: String,
    @Embedded(prefix = "language_")
    val language: LanguageEntity?,
    val releaseLabel: String
): MultiCardEntity
