/*
 * Turns one SqlCursor row into a value of the caller's type T. invoke reads columns 0 to 9 by
 * position and decodes id, content id, modification state, both positions and highlight style
 * through the adapters held by queries. It then hands all ten values to the mapper lambda. The
 * column order must match the query's select list, and a null in any column read with !! throws
 * NullPointerException.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity

/** Decodes one row of the getQuotesByContentId query through the entity column adapters and hands it to [mapper]. */
internal class GetQuotesByContentIdCursorMapper<out T : Any>(
    private val mapper: (
        id: Int,
        bookId: Int,
        text: String,
        addedTimeStamp: Long,
        modificationState: ModificationStateEntity,
        isSynced: Boolean,
        tagPosition: EpubQuotePositionModelEntity?,
        rootPosition: EpubRootPositionModelEntity?,
        userNotes: String?,
        highlightStyle: HighlightStyleEntity?
    ) -> T,
    private val queries: QuotesEntityQueries
) : (SqlCursor) -> T {
  /**
   * Columns 6, 7 and 9 skip their adapter when null, so the mapper gets null instead of a decoded
   * value; column 8, the user notes, is passed through undecoded.
   */
  override fun invoke(cursor: SqlCursor): T {
    // UpdateQuoteBinder encodes the same columns with this adapter set, so values written there
    // come back here through the matching decode.
    val adapter = queries.epubQuoteSqlEntityAdapter
    // Argument order follows the mapper's parameter list; column 1, the content id, becomes the
    // bookId argument.
    return mapper(
      adapter.idAdapter.decode(cursor.getLong(0)!!),
      adapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      adapter.modificationStateAdapter.decode(cursor.getString(4)!!),
      cursor.getBoolean(5)!!,
      cursor.getString(6)?.let { adapter.tagPositionAdapter.decode(it) },
      cursor.getString(7)?.let { adapter.rootPositionAdapter.decode(it) },
      cursor.getString(8),
      cursor.getString(9)?.let { adapter.highlightStyleAdapter.decode(it) }
    )
  }
}
