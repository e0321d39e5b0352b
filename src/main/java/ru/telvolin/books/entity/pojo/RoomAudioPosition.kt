/*
 * Audio position keyed by user, content and file, with offset and timestamp.
 */
package ru.telvolin.books.entity.pojo

@Deprecated("Used it only for migration")
data class RoomAudioPosition(
    val userId: String,
    val contentId: Int,
    val fileId: Int,
    val offset: Int,
    val isFull: Boolean,
    val timestamp: Long
)
