/*
 * Saved podcast episode position: file, offset within it, and last update timestamp.
 */
package ru.telvolin.books.octopus.storage.entity.position

data class PodcastWithAudioPositionModelEntity(
    val podcastId: Int,
    val episodeId: Int,
    val updateTimestamp: Long,
    val numberInParent: Int,
    val fileId: Int,
    val offset: Int,
)
