/*
 * Row shape for one wished content item, recording when and how it last changed and whether it was
 * synced.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity

public data class WishContentSqlEntity(
  public val id: Int,
  public val updateTime: Long,
  public val modificationState: ModificationStateEntity,
  public val isSync: Boolean,
) {
  /**
   * Supplies SQLDelight's column converters: the stored Long id maps to Int, and the stored String
   * maps to a ModificationStateEntity.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<Int, Long>,
    public val modificationStateAdapter: ColumnAdapter<ModificationStateEntity, String>,
  )
}
