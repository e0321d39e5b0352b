/*
 * Immutable value holding one user's playback offset within one file of a content item.
 */
package ru.telvolin.books.octopus.storage.entity.position

data class AudioPositionModelEntity (
    val userId: String,
    val contentId: Int,
    val fileId: Int,
    val offset: Int,
    val updateTime: Long,
    val isFull : Boolean
)
