/*
 * Holds a bookmark given as a page and offset for one contentId, with its update time and
 * modification state.
 */
package ru.telvolin.books.octopus.storage.entity.bookmark

import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity

data class PdfBookmarkModelEntity(
    val id: Int,
    val contentId: Int,
    val page: Int,
    val offset: Int,
    val updateTime: Long,
    val modificationState: ModificationStateEntity
)
