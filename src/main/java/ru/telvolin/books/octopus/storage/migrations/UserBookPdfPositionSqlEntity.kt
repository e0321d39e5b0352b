/*
 * Row shape pairing a book file name with a saved page number.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

public data class UserBookPdfPositionSqlEntity(
  public val fileName: String,
  public val page: Int,
) {
  /**
   * Converts the page column, stored as Long, to and from Int.
   */
  public class Adapter(
    public val pageAdapter: ColumnAdapter<Int, Long>,
  )
}
