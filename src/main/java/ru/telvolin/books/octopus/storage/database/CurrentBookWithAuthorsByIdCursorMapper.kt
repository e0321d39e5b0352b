/*
 * Turns one fifteen-column cursor row into a result object. It reads columns by position and
 * decodes the ids, catalog id and content type through the adapters held by queries. It then hands
 * every value, in the same order, to the supplied mapper, which decides the returned type. The
 * cursor's column order must match the mapper's parameter order.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

internal class CurrentBookWithAuthorsByIdCursorMapper(
  private val mapper: (String, Int, String, Int, ContentTypeEntity, String, String, String, String,
      String, String, Int?, Int?, Int, String) -> Any,
  private val queries: CurrentReadingBookEntityQueries,
) : Function1<SqlCursor, Any> {
  public override fun invoke(cursor: SqlCursor): Any {
    // Required columns use !!, so a NULL in any of them throws NullPointerException instead of
    // producing a partial row.
    val key = cursor.getString(0)!!
    val id = queries.currentContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(1)!!)
    val title = cursor.getString(2)!!
    val catalogId =
        queries.currentContentSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(3)!!)
    val contentType =
        queries.currentContentSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(4)!!)
    val fileType = cursor.getString(5)!!
    val imageUrl_extraSmall = cursor.getString(6)!!
    val imageUrl_small = cursor.getString(7)!!
    val imageUrl_middle = cursor.getString(8)!!
    val imageUrl_large = cursor.getString(9)!!
    val imageUrl_extraLarge = cursor.getString(10)!!
    // A NULL parentId or numberInParent stays null and skips the adapter; otherwise the decoded
    // value is converted with toInt.
    val parentId = cursor.getLong(11)?.let {
      queries.currentContentSqlEntityAdapter.parentIdAdapter.decode(it).toInt()
    }

    val numberInParent = cursor.getLong(12)?.let {
      queries.currentContentSqlEntityAdapter.numberInParentAdapter.decode(it).toInt()
    }

    // The author columns are required here, unlike in the by-key mapper, so a row without an
    // author fails rather than yielding null author fields.
    val authorId = queries.currentAuthorSqlEntityAdapter.idAdapter.decode(cursor.getLong(13)!!)
    val authorName = cursor.getString(14)!!
    return mapper(key, id, title, catalogId, contentType, fileType, imageUrl_extraSmall,
        imageUrl_small, imageUrl_middle, imageUrl_large, imageUrl_extraLarge, parentId,
        numberInParent, authorId, authorName)
  }
}
