/*
 * Converts EPUB reading positions between the network, shared and storage forms. The nested tag
 * and root positions are handed to their own mappers. A position may hold a tag position, a root
 * position, both or neither, and each is passed on as null when absent. Storage names the
 * timestamp updateTime.
 */
package ru.telvolin.books.octopus.mappers.response.position

import ru.telvolin.books.octopus.entity.response.position.EpubPositionFullModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubPositionModelKmm
import ru.telvolin.books.octopus.network.entity.response.position.EpubPositionModelNet
import ru.telvolin.books.octopus.storage.entity.position.EpubPositionFullModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubPositionModelEntity

/**
 * Missing progress and timestamp become 0. The tag mapper returns null for a tag position without
 * partPath, so that tag position is lost here.
 */
public fun EpubPositionModelNet.toKmm(): EpubPositionModelKmm {
    return EpubPositionModelKmm(
        readProgress = readProgress ?: 0f,
        tagPosition = tagPosition?.toKmm(),
        rootPosition = rootPosition?.toKmm(),
        updatedTimestamp = updatedTimestamp ?: 0L
    )
}

/**
 * updatedDateTime is always sent as null, so only the numeric timestamp goes out.
 */
public fun EpubPositionModelKmm.toNet(): EpubPositionModelNet {
    return EpubPositionModelNet(
        readProgress = readProgress,
        tagPosition = tagPosition?.toNet(),
        rootPosition = rootPosition?.toNet(),
        updatedDateTime = null,
        updatedTimestamp = updatedTimestamp
    )
}

public fun EpubPositionModelKmm.toEntity(): EpubPositionModelEntity {
    return EpubPositionModelEntity(
        readProgress = readProgress,
        tagPosition = tagPosition?.toEntity(),
        rootPosition = rootPosition?.toEntity(),
        updateTime = updatedTimestamp
    )
}

public fun EpubPositionModelEntity.toKmm(): EpubPositionModelKmm {
    return EpubPositionModelKmm(
        readProgress = readProgress,
        tagPosition = tagPosition?.toKmm(),
        rootPosition = rootPosition?.toKmm(),
        updatedTimestamp = updateTime
    )
}

/**
 * Uses the same nested mapping as toEntity above, and adds the user, content and isFull fields
 * that only the full model has.
 */
public fun EpubPositionFullModelKmm.toEntity(): EpubPositionFullModelEntity {
    return EpubPositionFullModelEntity(
        userId = userId,
        contentId = contentId,
        isFull = isFull,
        readProgress = readProgress,
        tagPosition = tagPosition?.toEntity(),
        rootPosition = rootPosition?.toEntity(),
        updateTime = updatedTimestamp
    )
}
