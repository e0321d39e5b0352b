/*
 * Reads one quote row of ten columns by index and passes the values to the supplied mapper,
 * returning its result as Any. Columns with custom types go through the quote adapters on the
 * queries object. The remaining columns are taken directly from the cursor.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity

// Decodes a quote row through the queries' column adapters and hands it to the mapper.
internal class GetQuoteCursorMapper(
  private val mapper: (
    id: Int,
    contentId: Int,
    text_: String,
    timestamp: Long,
    modificationState: ModificationStateEntity,
    isHidden: Boolean,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    note: String?,
    highlightStyle: HighlightStyleEntity?,
  ) -> Any,
  private val queries: QuotesEntityQueries,
) : Function1<SqlCursor, Any> {
  /**
   * Indexes 0 to 9 follow the same layout as the first ten columns read by
   * GetFullQuoteByBookIdCursorMapper. A NULL in any column read with !! throws. Columns 6, 7 and 9
   * skip their adapters when NULL and yield null, and column 8, the note, may be null as it is.
   * The timestamp at index 3 is used as a raw Long.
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
  )
}
