/*
 * Returns the current row's first column as a Long; NULL throws.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor

internal object TotalCountMapper : (SqlCursor) -> Long {
  public override fun invoke(cursor: SqlCursor): Long = cursor.getLong(0)!!
}
