/*
 * Immutable record pairing an id and fileId with seconds and fileSize.
 */
package ru.telvolin.books.octopus.storage.entity.offline

data class PodcastEpisodeLinksEntity (
    val id: Int,
    val fileId: Int,
    val seconds: Int,
    val fileSize: Long
)
