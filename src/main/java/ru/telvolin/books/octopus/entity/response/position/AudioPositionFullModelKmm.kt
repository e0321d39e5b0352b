/*
 * Ties a user and content item to a file offset, an update time and a completeness flag.
 */
package ru.telvolin.books.octopus.entity.response.position

data class AudioPositionFullModelKmm(
    val userId: String,
    val contentId: Int,
    val fileId: Int,
    val offset: Int,
    val updateTime: Long,
    val isFull: Boolean,
)
