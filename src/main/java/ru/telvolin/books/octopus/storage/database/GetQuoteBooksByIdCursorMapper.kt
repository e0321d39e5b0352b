/*
 * Reads one quote book row of nine columns by index and returns the mapper's result as Any. The
 * id, content type and catalog id are decoded through the book adapters, and the title and image
 * URLs are taken directly from the cursor.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

// Decodes a quote book row through the queries' column adapters and hands it to the mapper.
internal class GetQuoteBooksByIdCursorMapper(
  private val mapper: (
    id: Int,
    title: String,
    contentType: ContentTypeEntity,
    catalogId: Int,
    imageUrl_extraSmall: String,
    imageUrl_small: String,
    imageUrl_middle: String,
    imageUrl_large: String,
    imageUrl_extraLarge: String,
  ) -> Any,
  private val queries: QuotesEntityQueries,
) : Function1<SqlCursor, Any> {
  /**
   * Every column is required, so a NULL at any index from 0 to 8 throws NullPointerException from
   * !!. The indexes must follow the query's select order; for example, the content type string is
   * read at index 2.
   */
  public override fun invoke(cursor: SqlCursor): Any = mapper(
    queries.epubQuoteBooksSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
    cursor.getString(1)!!,
        queries.epubQuoteBooksSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(2)!!),
        queries.epubQuoteBooksSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(3)!!),
    cursor.getString(4)!!,
    cursor.getString(5)!!,
    cursor.getString(6)!!,
    cursor.getString(7)!!,
    cursor.getString(8)!!,
  )
}
