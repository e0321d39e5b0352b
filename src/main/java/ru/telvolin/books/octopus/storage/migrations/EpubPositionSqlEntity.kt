/*
 * Describes a user's saved reading position in an EPUB book as one table row. The nested Adapter
 * holds the column conversions: contentId from Int to Long, readProgress from Float to Double, and
 * both position models to String. userId, updateTime and isFull have no adapter.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity

/**
 * Either position model may be null, so a row can carry progress without a tag or root position.
 */
data class EpubPositionSqlEntity(
    val userId: String,
    val contentId: Int,
    val readProgress: Float,
    val tagPosition: EpubTagPositionModelEntity?,
    val rootPosition: EpubRootPositionModelEntity?,
    val updateTime: Long,
    val isFull: Boolean
) {
    // адаптеры столбцов для данных о положении прочтения книги
    class Adapter(
        val contentIdAdapter: ColumnAdapter<Int, Long>,
        val readProgressAdapter: ColumnAdapter<Float, Double>,
        val tagPositionAdapter: ColumnAdapter<EpubTagPositionModelEntity, String>,
        val rootPositionAdapter: ColumnAdapter<EpubRootPositionModelEntity, String>
    )
}
