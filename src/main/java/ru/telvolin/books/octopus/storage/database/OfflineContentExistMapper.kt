/*
 * Reads column 0 of the current row as a Boolean; a NULL throws.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor

internal object OfflineContentExistMapper : (SqlCursor) -> Boolean {
  public override fun invoke(cursor: SqlCursor): Boolean = cursor.getBoolean(0)!!
}
