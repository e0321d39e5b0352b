/*
 * Models an EPUB bookmark as a plain data class with ids, two optional position objects, chapter
 * name, text, a Long update time and a ModificationStateEntity.
 */
package ru.telvolin.books.octopus.storage.entity.bookmark

import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity

/**
 * Either or both positions may be null; data class equality compares all eight fields, so
 * bookmarks differing only in updateTime are unequal.
 */
data class EpubBookmarkModelEntity(
    val id: Int,
    val contentId: Int,
    val tagPosition: EpubTagPositionModelEntity?,
    val rootPosition: EpubRootPositionModelEntity?,
    val chapterName: String,
    val text: String,
    val updateTime: Long,
    val modificationState: ModificationStateEntity
)
