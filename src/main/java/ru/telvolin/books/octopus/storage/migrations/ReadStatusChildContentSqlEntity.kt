/*
 * Represents one row of child-content read status: an id, an update time, a read status and a sync
 * flag.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusEntity

public data class ReadStatusChildContentSqlEntity(
  public val id: Int,
  public val updateTime: Long,
  public val readStatus: ReadStatusEntity,
  public val isSync: Boolean,
) {
  /**
   * Maps the id to a Long column and the status to a String column.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<Int, Long>,
    public val readStatusAdapter: ColumnAdapter<ReadStatusEntity, String>,
  )
}
