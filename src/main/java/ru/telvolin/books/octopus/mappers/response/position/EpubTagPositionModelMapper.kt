/*
 * Converts an EPUB tag position, made of a part path, tag indexes and an offset, between the
 * network, shared and storage forms. Apart from the network read, each mapper is a direct field
 * transfer, and the index list is passed along as is.
 */
package ru.telvolin.books.octopus.mappers.response.position

import ru.telvolin.books.octopus.entity.response.position.EpubTagPositionModelKmm
import ru.telvolin.books.octopus.network.entity.response.position.EpubTagPositionModelNet
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity

/**
 * Returns null when partPath is missing. Missing indexes become an empty list, and a missing
 * offset becomes 0.
 */
public fun EpubTagPositionModelNet.toKmm(): EpubTagPositionModelKmm? {
    return partPath?.let {
        EpubTagPositionModelKmm(
            partPath = it,
            tagIndexes = tagIndexes ?: emptyList(),
            offset = offset ?: 0
        )
    }
}

public fun EpubTagPositionModelKmm.toNet(): EpubTagPositionModelNet {
    return EpubTagPositionModelNet(
        partPath = partPath,
        tagIndexes = tagIndexes,
        offset = offset
    )
}

public fun EpubTagPositionModelKmm.toEntity(): EpubTagPositionModelEntity {
    return EpubTagPositionModelEntity(
        partPath = partPath,
        tagIndexes = tagIndexes,
        offset = offset
    )
}

public fun EpubTagPositionModelEntity.toKmm(): EpubTagPositionModelKmm {
    return EpubTagPositionModelKmm(
        partPath = partPath,
        tagIndexes = tagIndexes,
        offset = offset
    )
}
