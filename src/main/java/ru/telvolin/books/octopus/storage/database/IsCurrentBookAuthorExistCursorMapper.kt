/*
 * Reads column 0 as a non-null Boolean existence flag.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor

public object IsCurrentBookAuthorExistCursorMapper : (cursor: SqlCursor) -> Boolean {
  public override fun invoke(cursor: SqlCursor): Boolean = cursor.getBoolean(0)!!
}
