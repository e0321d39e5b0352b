/*
 * Defines one row of the Room table kids_comics_multi_card_entity. It fulfils MultiCardEntity like
 * the audio card, but has no sequences or readers and uses readSeconds where the audio card has
 * audioSeconds.
 */
package ru.telvolin.books.room.entities.offline.kids

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.telvolin.books.room.entities.offline.base.MultiCardEntity
import ru.telvolin.books.room.entities.offline.base.ImageUrlEntity
import ru.telvolin.books.room.entities.offline.base.LanguageEntity
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity
import ru.telvolin.books.room.entities.settings.current.book.FileTypeEntity

/**
 * Both embedded types are flattened into this table under their prefixes. Room returns language as
 * null only when all its language_ columns are null.
 */
@Entity(tableName = "kids_comics_multi_card_entity")
data class KidsComicsMultiCardEntity(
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
    val minAge: Int,
    val readSeconds: Int,
    val writtenYear: Int,
    val originalTitle: String,
    val isbn: String,
    val publishers: String,
    val tags: String,
    val quotations: String,
    val translators: String,
    @Embedded(prefix = "language_")
    val language: LanguageEntity?
) : MultiCardEntity
