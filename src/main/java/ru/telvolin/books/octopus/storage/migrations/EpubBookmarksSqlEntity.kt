package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity

// данные закладок
data class EpubBookmarksSqlEntity(
    val id: Int,
    val contentId: Int,
    val chapterName: String,
    val tagPosition: EpubTagPositionModelEntity?,
    val rootPosition: EpubRootPositionModelEntity?,
    val text: String,
    val isSync: Boolean,
    val updateTimeStamp: Long,
    val modificationState: ModificationStateEntity
) {
    // адаптеры столбцов для закладок
    class Adapter(
        val idAdapter: ColumnAdapter<Int, Long>,
        val contentIdAdapter: ColumnAdapter<Int, Long>,
        val tagPositionAdapter: ColumnAdapter<EpubTagPositionModelEntity, String>,
        val rootPositionAdapter: ColumnAdapter<EpubRootPositionModelEntity, String>,
        val modificationStateAdapter: ColumnAdapter<ModificationStateEntity, String>
    )
}
