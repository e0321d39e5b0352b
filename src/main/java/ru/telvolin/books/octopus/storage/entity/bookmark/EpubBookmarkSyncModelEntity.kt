/*
 * Holds one bookmark that pairs an id and contentId with optional tag and root positions, chapter
 * name, text, update time, a sync flag and a modification state.
 */
package ru.telvolin.books.octopus.storage.entity.bookmark

import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity

/**
 * Both position fields may be null, and equality and copy take in every field, so two records that
 * differ only in isSync are unequal.
 */
data class EpubBookmarkSyncModelEntity(
    val id: Int,
    val contentId: Int,
    val tagPosition: EpubTagPositionModelEntity?,
    val rootPosition: EpubRootPositionModelEntity?,
    val chapterName: String,
    val text: String,
    val updateTime: Long,
    val isSync: Boolean,
    val modificationState: ModificationStateEntity
)
