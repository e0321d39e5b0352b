/*
 * Holds one stored quote row: its id, the content it belongs to, quoted and user text, update
 * time, modification and sync state, optional tag and root positions and an optional highlight
 * style.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity

data class EpubQuoteSqlEntity(
    val id: Int,
    val contentId: Int,
    val text: String,
    val updateTimeStamp: Long,
    val modificationState: ModificationStateEntity,
    val isSync: Boolean,
    val tagPosition: EpubQuotePositionModelEntity?,
    val rootPosition: EpubRootPositionModelEntity?,
    val userText: String?,
    val highlightStyle: HighlightStyleEntity?,
) {
    /**
     * Each adapter maps a field to its column type: both ids are stored as Long, and the
     * modification state, the two positions and the highlight style are stored as String.
     */
    class Adapter(
        val idAdapter: ColumnAdapter<Int, Long>,
        val contentIdAdapter: ColumnAdapter<Int, Long>,
        val modificationStateAdapter: ColumnAdapter<ModificationStateEntity, String>,
        val tagPositionAdapter: ColumnAdapter<EpubQuotePositionModelEntity, String>,
        val rootPositionAdapter: ColumnAdapter<EpubRootPositionModelEntity, String>,
        val highlightStyleAdapter: ColumnAdapter<HighlightStyleEntity, String>,
    )
}
