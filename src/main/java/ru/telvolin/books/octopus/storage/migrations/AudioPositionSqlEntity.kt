package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

/**
 * Audio position with custom adapters for some properties
 */
data class AudioPositionSqlEntity(
    val userId: String,
    val contentId: Int,
    val fileId: Int,
    val offset: Int,
    val updateTime: Long,
    public val isFull: Boolean
) {

    /**
     * Custom column adapter for audio_position table
     *
     * Used ColumnAdapter provided by SqlDelight plugin
     */
    class Adapter(
        val contentIdAdapter: ColumnAdapter<Int, Long>,
        val fileIdAdapter: ColumnAdapter<Int, Long>,
        val offsetAdapter: ColumnAdapter<Int, Long>
    )
}
