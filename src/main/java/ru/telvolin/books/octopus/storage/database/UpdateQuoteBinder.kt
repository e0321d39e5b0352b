/*
 * Converts typed quote fields into parameters for the updateQuote statement. Enum, position and
 * style values are encoded with the adapters taken from queries. Strings and longs bind as given,
 * and a null optional field binds SQL null without reaching its adapter.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity

/** Binds the new values (0..5) and the key of the quote to update (6..8) to the updateQuote statement. */
internal class UpdateQuoteBinder(
  queries: QuotesEntityQueries,
  private val newModificationState: ModificationStateEntity,
  private val newTagPosition: EpubQuotePositionModelEntity?,
  private val newRootPosition: EpubRootPositionModelEntity?,
  private val newHighlightStyle: HighlightStyleEntity?,
  private val newUserText: String?,
  private val newTimeStamp: Long,
  private val contentId: Int,
  private val text: String,
  private val oldTimeStamp: Long
) : (SqlPreparedStatement) -> Unit {
  /**
   * Captured once at construction and reused by every invoke.
   */
  private val adapter = queries.epubQuoteSqlEntityAdapter

  /**
   * Indexes are zero-based and must follow the parameter order of the SQL text. Swapping 0 and 8
   * would write the old timestamp and match on the new one.
   */
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(0, newTimeStamp)
    statement.bindString(1, adapter.modificationStateAdapter.encode(newModificationState))
    // ?.let keeps null away from the encoder, so bindString receives null for this column.
    statement.bindString(2, newTagPosition?.let { adapter.tagPositionAdapter.encode(it) })
    statement.bindString(3, newRootPosition?.let { adapter.rootPositionAdapter.encode(it) })
    statement.bindString(4, newHighlightStyle?.let { adapter.highlightStyleAdapter.encode(it) })
    statement.bindString(5, newUserText)
    // The row is picked out by content id, text and previous timestamp, so oldTimeStamp must be
    // the value the row was read with.
    statement.bindLong(6, adapter.contentIdAdapter.encode(contentId))
    statement.bindString(7, text)
    statement.bindLong(8, oldTimeStamp)
  }
}
