/*
 * Pairs an episode id with its number within its parent.
 */
package ru.telvolin.books.player.entity

data class EpisodeInfo(
    val episodeId: Int,
    val numberInParent: Int,
)
