/*
 * Turns one cursor row of a quote joined with its book and author into whatever the supplied
 * mapper builds. The invoke method reads columns by fixed index and runs typed columns through the
 * adapters held by the queries object. It then passes the twenty values by position to the mapper
 * and returns the mapper's result as Any for the caller to cast.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity

// Decodes a joined quote/book/author row through the queries' column adapters and hands it to the mapper.
internal class GetFullQuoteByBookIdCursorMapper(
  private val mapper: (
    id: Int,
    contentId: Int,
    text: String,
    timestamp: Long,
    modificationState: ModificationStateEntity,
    isHidden: Boolean,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    note: String?,
    highlightStyle: HighlightStyleEntity?,
    bookTitle: String,
    contentType: ContentTypeEntity,
    catalogId: Int,
    imageUrl_extraSmall: String,
    imageUrl_small: String,
    imageUrl_middle: String,
    imageUrl_large: String,
    imageUrl_extraLarge: String,
    id_: Int,
    authorName: String,
  ) -> Any,
  private val queries: QuotesEntityQueries,
) : Function1<SqlCursor, Any> {
  /**
   * Column indexes 0 to 19 must match the query's select order, since no column names are checked.
   * Every column read with !! is required, so a NULL there throws NullPointerException. Columns 6,
   * 7 and 9 reach their adapters only when non-null, through let, so a NULL tag position, root
   * position or highlight style arrives as null. Column 8, the note, is passed as it is. Columns
   * 11 and 12 use the book adapters. Column 18 uses the authors entity's id adapter, so id_ comes
   * from a different adapter than id at column 0.
   */
  public override fun invoke(cursor: SqlCursor): Any = mapper(
    queries.epubQuoteSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
    queries.epubQuoteSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
    cursor.getString(2)!!,
    cursor.getLong(3)!!,
        queries.epubQuoteSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(4)!!),
    cursor.getBoolean(5)!!,
    cursor.getString(6)?.let { queries.epubQuoteSqlEntityAdapter.tagPositionAdapter.decode(it) },
    cursor.getString(7)?.let { queries.epubQuoteSqlEntityAdapter.rootPositionAdapter.decode(it) },
    cursor.getString(8),
    cursor.getString(9)?.let { queries.epubQuoteSqlEntityAdapter.highlightStyleAdapter.decode(it) },
    cursor.getString(10)!!,
        queries.epubQuoteBooksSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(11)!!),
        queries.epubQuoteBooksSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(12)!!),
    cursor.getString(13)!!,
    cursor.getString(14)!!,
    cursor.getString(15)!!,
    cursor.getString(16)!!,
    cursor.getString(17)!!,
        queries.epubQuoteAuthorsSqlEntityAdapter.idAdapter.decode(cursor.getLong(18)!!),
    cursor.getString(19)!!,
  )
}
