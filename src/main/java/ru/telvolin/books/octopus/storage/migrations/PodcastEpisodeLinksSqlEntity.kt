/*
 * Holds a podcast episode's file link row, whose Int columns Adapter converts from their stored
 * Long form.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter

public data class PodcastEpisodeLinksSqlEntity(
    val id: Int,
    val fileId: Int,
    val seconds: Int,
    val fileSize: Long,
) {
    /**
     * fileSize is already a Long, so it has no adapter.
     */
    public class Adapter(
        public val idAdapter: ColumnAdapter<Int, Long>,
        public val fileIdAdapter: ColumnAdapter<Int, Long>,
        public val secondsAdapter: ColumnAdapter<Int, Long>,
    )
}
