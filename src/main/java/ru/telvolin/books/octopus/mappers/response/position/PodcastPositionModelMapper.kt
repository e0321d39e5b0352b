/*
 * Builds podcast positions from network replies and from stored podcast-with-audio rows. Both
 * builders pass arguments positionally, so their order must match the constructor.
 */
package ru.telvolin.books.octopus.mappers.response.position

import ru.telvolin.books.octopus.entity.response.position.PodcastPositionModelKmm
import ru.telvolin.books.octopus.network.entity.response.position.PodcastPositionModelNet
import ru.telvolin.books.octopus.storage.entity.position.PodcastWithAudioPositionModelEntity

/**
 * Returns null when fileId is missing. Other missing values become 0.
 */
public fun PodcastPositionModelNet.toKmm(): PodcastPositionModelKmm? {
    return fileId?.let {
        PodcastPositionModelKmm(
            bookId ?: 0,
            numberInParent ?: 0,
            it,
            offset ?: 0,
            updatedTimestamp ?: 0L
        )
    }
}

/**
 * The stored episodeId fills the same first slot that bookId fills on the network path.
 */
public fun PodcastWithAudioPositionModelEntity.toKmm(): PodcastPositionModelKmm {
    return PodcastPositionModelKmm(
        episodeId,
        numberInParent,
        fileId,
        offset,
        updateTimestamp
    )
}
