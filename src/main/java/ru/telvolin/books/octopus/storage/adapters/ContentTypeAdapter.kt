/*
 * Converts a ContentTypeEntity to and from the single text column that SQLDelight stores it in.
 * encode writes the simple class name of the variant, and for COMICS it adds a comma and the
 * comics subtype name. decode splits on the comma and passes the pieces to mapToContentType, which
 * matches them back to a variant. Unknown type names fall back to BOOK, and unknown or missing
 * comics subtypes fall back to DEFAULT, so decode does not throw on unexpected text.
 */
package ru.telvolin.books.octopus.storage.adapters

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.base.ComicsSubTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

class ContentTypeAdapter : ColumnAdapter<ContentTypeEntity, String> {

    /**
     * Only the first two comma-separated pieces are read, so "COMICS,MANGA" gives COMICS(MANGA)
     * and any later pieces are ignored.
     */
    override fun decode(databaseValue: String): ContentTypeEntity {
        val parts = databaseValue.split(",")
        return when {
            parts.size > 1 -> mapToContentType(parts[0], parts[1])
            // A lone name reaches mapToContentType with no subtype, so a bare "COMICS" decodes to
            // COMICS(DEFAULT).
            parts.size == 1 -> mapToContentType(parts[0])
            else -> ContentTypeEntity.BOOK
        }
    }

    override fun encode(value: ContentTypeEntity): String {
        // The when must cover every variant, and the names written here must match those compared
        // in mapToContentType for a value to survive a round trip.
        return when (value) {
            is ContentTypeEntity.COMICS -> "${ContentTypeEntity.COMICS::class.simpleName},${value.comicsSubType.name}"
            ContentTypeEntity.BOOK -> "${ContentTypeEntity.BOOK::class.simpleName}"
            ContentTypeEntity.AUDIO -> "${ContentTypeEntity.AUDIO::class.simpleName}"
            ContentTypeEntity.PRESS -> "${ContentTypeEntity.PRESS::class.simpleName}"
            ContentTypeEntity.SUMMARY -> "${ContentTypeEntity.SUMMARY::class.simpleName}"
            ContentTypeEntity.PODCAST -> "${ContentTypeEntity.PODCAST::class.simpleName}"
            ContentTypeEntity.EPISODE -> "${ContentTypeEntity.EPISODE::class.simpleName}"
        }
    }

    private fun mapToContentType(
        contentType: String,
        subContentType: String? = null
    ): ContentTypeEntity {
        return when {
            contentType == ContentTypeEntity.BOOK::class.simpleName -> ContentTypeEntity.BOOK
            contentType == ContentTypeEntity.AUDIO::class.simpleName -> ContentTypeEntity.AUDIO
            contentType == ContentTypeEntity.PRESS::class.simpleName -> ContentTypeEntity.PRESS
            contentType == ContentTypeEntity.SUMMARY::class.simpleName -> ContentTypeEntity.SUMMARY
            contentType == ContentTypeEntity.PODCAST::class.simpleName -> ContentTypeEntity.PODCAST
            contentType == ContentTypeEntity.EPISODE::class.simpleName -> ContentTypeEntity.EPISODE
            contentType == ContentTypeEntity.COMICS::class.simpleName -> {
                ContentTypeEntity.COMICS(
                    when (subContentType) {
                        ComicsSubTypeEntity.MANGA.name -> ComicsSubTypeEntity.MANGA
                        ComicsSubTypeEntity.COMICS.name -> ComicsSubTypeEntity.COMICS
                        ComicsSubTypeEntity.WEBTOON.name -> ComicsSubTypeEntity.WEBTOON
                        else -> ComicsSubTypeEntity.DEFAULT
                    },
                )
            }
            else -> ContentTypeEntity.BOOK
        }
    }
}
