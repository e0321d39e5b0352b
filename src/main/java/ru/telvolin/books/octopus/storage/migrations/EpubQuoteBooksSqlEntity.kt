/*
 * Holds one book row used with quotes: id, title, content type, catalog id and five image URL
 * sizes.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

data class EpubQuoteBooksSqlEntity(
    val id: Int,
    val title: String,
    val contentType: ContentTypeEntity,
    val catalogId: Int,
    val imageUrl_extraSmall: String,
    val imageUrl_small: String,
    val imageUrl_middle: String,
    val imageUrl_large: String,
    val imageUrl_extraLarge: String,
) {
    /**
     * Only id, contentType and catalogId have adapters: the two ids are stored as Long and the
     * content type as String, while title and the image URLs stay plain strings.
     */
    class Adapter(
        val idAdapter: ColumnAdapter<Int, Long>,
        val contentTypeAdapter: ColumnAdapter<ContentTypeEntity, String>,
        val catalogIdAdapter: ColumnAdapter<Int, Long>,
    )
}
