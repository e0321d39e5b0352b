/*
 * Describes one offline content record as stored in SQL, with a nested Adapter that bundles
 * SQLDelight column adapters. Each adapter converts a field to its column type: Int to Long, Float
 * to Double, and the content type and author list to String.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity

data class OfflineContentSqlEntity (
  val id: Int,
  val title: String,
  val contentType: ContentTypeEntity,
  val fileType: String,
  val catalogId: Int,
  val stars: Float,
  val annotationStr: String,
  val authors: ListAuthorsEntity,
  val imageUrl_extraSmall: String,
  val imageUrl_small: String,
  val imageUrl_middle: String,
  val imageUrl_large: String,
  val imageUrl_extraLarge: String,
  val updateTime: Long,
  val duration: Int?,
  val writtenYear: Int?,
  val parentId: Int?,
  val numberInParent: Int?,
  val publishedTimestamp: Long?,
  val publishedDateTimeUtc: String?,
) {
  /**
   * Fields with no adapter here, the strings and Longs, already match their column types, while
   * the nullable Int fields use adapters typed on plain Int.
   */
  class Adapter(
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
