/*
 * Holds one saved playback position, with its offset and update time, along with its podcast and
 * episode ids.
 */
package ru.telvolin.books.octopus.storage.database

data class GetAudioPositionByPodcast(
    val userId: String,
    val contentId: Int,
    val fileId: Int,
    val offset: Int,
    val updateTime: Long,
    val isFull: Boolean,
    val podcastId: Int,
    val episodeId: Int,
    val numberInParent: Int
)
