/*
 * Holds one row of child wish content, with its modification state and sync flag, plus the
 * adapters for its converted columns.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity

public data class ChildWishContentSqlEntity(
    public val id: Int,
    public val updateTime: Long,
    public val modificationState: ModificationStateEntity,
    public val isSync: Boolean,
) {
    /**
     * Maps the Int id to a stored Long and the ModificationStateEntity to a String; updateTime and
     * isSync have no adapter here.
     */
    public class Adapter(
        public val idAdapter: ColumnAdapter<Int, Long>,
        public val modificationStateAdapter: ColumnAdapter<ModificationStateEntity, String>,
    )
}
