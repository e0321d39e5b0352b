package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

/**
 * Данные для книги из БД в виде класса SQLDelight
 *
 * @property key ключ для книги
 * @property id идентификатор книги
 * @property title название книги
 * @property catalogId идентификатор родительского каталога или сборки
 * @property contentType тип информации
 * @property fileType расширение файла
 * @property imageUrl_extraSmall url изображения книги
 * @property imageUrl_small url изображения книги
 * @property imageUrl_middle url изображения книги
 * @property imageUrl_large url изображения книги
 * @property imageUrl_extraLarge url изображения книги
 * @property parentId идентификатор родительского каталога
 * @property numberInParent позиция каталога в родительском каталоге или сборке
 */
data class CurrentContentSqlEntity(
    val key: String,
    val id: Int,
    val title: String,
    val catalogId: Int,
    val contentType: ContentTypeEntity,
    val fileType: String,
    val imageUrl_extraSmall: String,
    val imageUrl_small: String,
    val imageUrl_middle: String,
    val imageUrl_large: String,
    val imageUrl_extraLarge: String,
    val parentId: Int?,
    val numberInParent: Int?
) {
    /**
     * Text columns such as key, title, fileType and the image URLs need no adapter. The integer
     * ids and positions are stored as Long and converted to Int. contentType is stored as a String
     * and mapped to ContentTypeEntity. parentId and numberInParent may be null; the adapter then
     * handles only non-null values.
     */
    class Adapter(
        val idAdapter: ColumnAdapter<Int, Long>,
        val catalogIdAdapter: ColumnAdapter<Int, Long>,
        val contentTypeAdapter: ColumnAdapter<ContentTypeEntity, String>,
        val parentIdAdapter: ColumnAdapter<Int, Long>,
        val numberInParentAdapter: ColumnAdapter<Int, Long>
    )
}
