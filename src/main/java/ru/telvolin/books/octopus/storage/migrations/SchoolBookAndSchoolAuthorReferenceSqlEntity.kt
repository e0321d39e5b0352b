/*
 * Links one book id to one author id. Both ids are stored as Long columns and read back as Int.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

public data class SchoolBookAndSchoolAuthorReferenceSqlEntity(
  public val bookId: Int,
  public val authorId: Int,
) {
  public class Adapter(
    public val bookIdAdapter: ColumnAdapter<Int, Long>,
    public val authorIdAdapter: ColumnAdapter<Int, Long>,
  )
}
