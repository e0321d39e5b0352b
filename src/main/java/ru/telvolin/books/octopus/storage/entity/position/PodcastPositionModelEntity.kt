/*
 * Plain data holder made of a podcast id, an episode id and the episode's numberInParent.
 */
package ru.telvolin.books.octopus.storage.entity.position

data class PodcastPositionModelEntity(
    val podcastId: Int,
    val episodeId: Int,
    val numberInParent: Int,
)
