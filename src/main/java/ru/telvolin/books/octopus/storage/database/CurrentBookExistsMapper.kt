/*
 * Reads column 0 of the current row as a Boolean; a NULL there throws NullPointerException.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor

internal object CurrentBookExistsMapper : Function1<SqlCursor, Boolean> {
  public override fun invoke(cursor: SqlCursor): Boolean {
    val value_ = cursor.getBoolean(0)!!
    return value_
  }
}
