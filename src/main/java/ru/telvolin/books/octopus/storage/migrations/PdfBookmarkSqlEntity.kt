/*
 * Holds one PDF bookmark row as SQLDelight reads it, with the nested Adapter supplying the column
 * converters that the generated queries need for it.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity

public data class PdfBookmarkSqlEntity(
    val id: Int,
    val contentId: Int,
    val page: Int,
    val offset: Int,
    val isSync: Boolean,
    val updateTimeStamp: Long,
    val modificationState: ModificationStateEntity,
) {
    /**
     * Each Int column is stored as Long and modificationState as String; isSync and
     * updateTimeStamp get no adapter here, so they keep their stored types.
     */
    public class Adapter(
        public val idAdapter: ColumnAdapter<Int, Long>,
        public val contentIdAdapter: ColumnAdapter<Int, Long>,
        public val pageAdapter: ColumnAdapter<Int, Long>,
        public val offsetAdapter: ColumnAdapter<Int, Long>,
        public val modificationStateAdapter: ColumnAdapter<ModificationStateEntity, String>,
    )
}
