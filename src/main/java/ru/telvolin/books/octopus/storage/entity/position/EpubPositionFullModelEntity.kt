/*
 * Holds one user's EPUB reading state for a content item; the tag and root positions are both
 * nullable, so either may be absent.
 */
package ru.telvolin.books.octopus.storage.entity.position

data class EpubPositionFullModelEntity(
    val userId: String,
    val contentId: Int,
    val isFull : Boolean,
    val readProgress: Float,
    val tagPosition: EpubTagPositionModelEntity?,
    val rootPosition: EpubRootPositionModelEntity?,
    val updateTime: Long
)
