/*
 * Defines one row of the Room table kids_audio_multi_card_entity, a kids audio card that fulfils
 * MultiCardEntity and adds fields of its own. Room flattens both embedded objects into this same
 * row instead of storing them in separate tables.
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
 * The imageUrl_ and language_ prefixes keep the embedded columns apart. Room gives back null for
 * language when every language_ column is null.
 */
@Entity(tableName = "kids_audio_multi_card_entity")
data class KidsAudioBookMultiCardEntity(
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
    val minAge: Int,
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
    val language: LanguageEntity?
) : MultiCardEntity
