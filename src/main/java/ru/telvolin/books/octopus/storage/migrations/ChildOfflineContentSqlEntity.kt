/*
 * Holds one row of child offline content with Kotlin-side types, plus the column adapters that
 * convert those types to and from their stored SQL forms. Each adapter pairs a row field with its
 * storage type, such as Int with Long, Float with Double, or ContentTypeEntity and
 * ListAuthorsEntity with String.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity

/**
 * Image URLs are kept as five separate String columns, one per size; the fields from duration
 * onward are nullable.
 */
public data class ChildOfflineContentSqlEntity(
    public val id: Int,
    public val title: String,
    public val contentType: ContentTypeEntity,
    public val fileType: String,
    public val catalogId: Int,
    public val stars: Float,
    public val annotationStr: String,
    public val authors: ListAuthorsEntity,
    public val imageUrl_extraSmall: String,
    public val imageUrl_small: String,
    public val imageUrl_middle: String,
    public val imageUrl_large: String,
    public val imageUrl_extraLarge: String,
    public val updateTime: Long,
    public val duration: Int?,
    public val writtenYear: Int?,
    public val parentId: Int?,
    public val numberInParent: Int?,
    public val publishedTimestamp: Long?,
    public val publishedDateTimeUtc: String?,
) {
    /**
     * Only fields whose Kotlin type differs from the stored type get an adapter; String and Long
     * fields such as title and updateTime have none.
     */
    public class Adapter(
        public val idAdapter: ColumnAdapter<Int, Long>,
        public val contentTypeAdapter: ColumnAdapter<ContentTypeEntity, String>,
        public val catalogIdAdapter: ColumnAdapter<Int, Long>,
        public val starsAdapter: ColumnAdapter<Float, Double>,
        public val authorsAdapter: ColumnAdapter<ListAuthorsEntity, String>,
        public val durationAdapter: ColumnAdapter<Int, Long>,
        public val writtenYearAdapter: ColumnAdapter<Int, Long>,
        public val parentIdAdapter: ColumnAdapter<Int, Long>,
        public val numberInParentAdapter: ColumnAdapter<Int, Long>,
    )
}
