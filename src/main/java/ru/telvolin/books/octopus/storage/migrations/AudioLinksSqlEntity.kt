package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.offline.LinksList

/**
 * Content with LinksList adapter
 */
data class AudioLinksSqlEntity(val id: Int, val links: LinksList) {

    /**
     * Custom column adapter for audio_links table
     *
     * Used ColumnAdapter provided by SqlDelight plugin
     */
    class Adapter(
        val idAdapter: ColumnAdapter<Int, Long>,
        val linksAdapter: ColumnAdapter<LinksList, String>
    )
}
