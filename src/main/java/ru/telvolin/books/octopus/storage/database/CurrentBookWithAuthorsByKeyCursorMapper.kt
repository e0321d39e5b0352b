/*
 * Turns one fifteen-column cursor row into a result object, reading columns by position and
 * decoding ids, catalog id and content type through the adapters in queries. It passes the values
 * in order to the supplied mapper. Unlike the by-id mapper, the author columns are optional, so a
 * book row with no matching author still maps.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

internal class CurrentBookWithAuthorsByKeyCursorMapper(
  private val mapper: (String, Int, String, Int, ContentTypeEntity, String, String, String, String,
      String, String, Int?, Int?, Int?, String?) -> Any,
  private val queries: CurrentReadingBookEntityQueries,
) : Function1<SqlCursor, Any> {
  public override fun invoke(cursor: SqlCursor): Any {
    // The content columns 0 to 10 are required; a NULL there throws NullPointerException from !!.
    val key_ = cursor.getString(0)!!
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
    val parentId = cursor.getLong(11)?.let {
      queries.currentContentSqlEntityAdapter.parentIdAdapter.decode(it).toInt()
    }

    val numberInParent = cursor.getLong(12)?.let {
      queries.currentContentSqlEntityAdapter.numberInParentAdapter.decode(it).toInt()
    }

    // When the author columns are NULL, for example a book with no author row, authorId stays
    // null; otherwise the decoded id is converted with toInt.
    val authorId = cursor.getLong(13)?.let {
      queries.currentAuthorSqlEntityAdapter.idAdapter.decode(it).toInt()
    }

    // authorName is read without !!, so a NULL passes through as null.
    val authorName = cursor.getString(14)
    return mapper(key_, id, title, catalogId, contentType, fileType, imageUrl_extraSmall,
        imageUrl_small, imageUrl_middle, imageUrl_large, imageUrl_extraLarge, parentId,
        numberInParent, authorId, authorName)
  }
}
