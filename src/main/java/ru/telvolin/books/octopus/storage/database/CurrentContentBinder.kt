/*
 * Writes one CurrentContentSqlEntity into the thirteen parameters, indexes 0 to 12, of a prepared
 * statement. Ids, catalog id and content type are encoded through the adapters in queries, and
 * strings are bound directly. The index order must match the statement's placeholders, and it
 * follows the same field order the cursor mappers read from columns 0 to 12.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlPreparedStatement
import ru.telvolin.books.octopus.storage.migrations.CurrentContentSqlEntity

internal class CurrentContentBinder(
  private val currentContentSqlEntity: CurrentContentSqlEntity,
  private val queries: CurrentReadingBookEntityQueries,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    // Indexes are zero-based and positional, so reordering these binds shifts values into the
    // wrong placeholders.
    statement.bindString(0, currentContentSqlEntity.key)
    statement.bindLong(1, queries.currentContentSqlEntityAdapter.idAdapter.encode(currentContentSqlEntity.id))
    statement.bindString(2, currentContentSqlEntity.title)
    statement.bindLong(3, queries.currentContentSqlEntityAdapter.catalogIdAdapter.encode(currentContentSqlEntity.catalogId))
    statement.bindString(4, queries.currentContentSqlEntityAdapter.contentTypeAdapter.encode(currentContentSqlEntity.contentType))
    statement.bindString(5, currentContentSqlEntity.fileType)
    statement.bindString(6, currentContentSqlEntity.imageUrl_extraSmall)
    statement.bindString(7, currentContentSqlEntity.imageUrl_small)
    statement.bindString(8, currentContentSqlEntity.imageUrl_middle)
    statement.bindString(9, currentContentSqlEntity.imageUrl_large)
    statement.bindString(10, currentContentSqlEntity.imageUrl_extraLarge)
    // A null parentId or numberInParent skips the adapter and binds a null Long, leaving that
    // parameter NULL.
    statement.bindLong(11, currentContentSqlEntity.parentId?.let { queries.currentContentSqlEntityAdapter.parentIdAdapter.encode(it) })
    statement.bindLong(12, currentContentSqlEntity.numberInParent?.let { queries.currentContentSqlEntityAdapter.numberInParentAdapter.encode(it) })
  }
}
