/*
 * Represents one content read-status row with the same fields and column types as the
 * child-content row.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusEntity

public data class ReadStatusContentSqlEntity(
  public val id: Int,
  public val updateTime: Long,
  public val readStatus: ReadStatusEntity,
  public val isSync: Boolean,
) {
  /**
   * The id is stored as a Long and the status as a String.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<Int, Long>,
    public val readStatusAdapter: ColumnAdapter<ReadStatusEntity, String>,
  )
}
