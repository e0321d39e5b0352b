/*
 * Holds one PDF reading-position row for a user and a book, with Adapter turning stored Long and
 * Double columns into Int and Float.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

public data class PdfPositionSqlEntity(
    val userId: String,
    val contentId: Int,
    val readProgress: Float,
    val page: Int,
    val updateTime: Long,
    val isFull: Boolean,
) {
    /**
     * userId, updateTime and isFull have no adapter.
     */
    public class Adapter(
        public val contentIdAdapter: ColumnAdapter<Int, Long>,
        public val readProgressAdapter: ColumnAdapter<Float, Double>,
        public val pageAdapter: ColumnAdapter<Int, Long>,
    )
}
