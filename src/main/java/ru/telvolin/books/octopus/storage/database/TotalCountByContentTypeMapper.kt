/*
 * Returns column 0 of the current row as a Long; a NULL throws.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor

internal object TotalCountByContentTypeMapper : (SqlCursor) -> Long {
  public override fun invoke(cursor: SqlCursor): Long = cursor.getLong(0)!!
}
