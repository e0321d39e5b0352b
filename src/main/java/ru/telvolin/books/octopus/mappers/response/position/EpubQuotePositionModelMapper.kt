/*
 * Maps a quoted EPUB span, made of a start tag position and an end tag position, between the
 * network, shared and storage forms. Storage names the two ends start and end. The other forms
 * name them startPosition and endPosition.
 */
package ru.telvolin.books.octopus.mappers.response.position

import ru.telvolin.books.octopus.entity.response.position.EpubQuotePositionModelKmm
import ru.telvolin.books.octopus.network.entity.response.position.EpubQuotePositionModelNet
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity

public fun EpubQuotePositionModelNet.toKmm(): EpubQuotePositionModelKmm? {
    // The whole quote becomes null if either end is missing. It also becomes null if an end lacks
    // partPath, because the tag mapper then returns null.
    val start = startPosition?.toKmm() ?: return null
    val end = endPosition?.toKmm() ?: return null
    return EpubQuotePositionModelKmm(start, end)
}

public fun EpubQuotePositionModelKmm.toNet(): EpubQuotePositionModelNet {
    return EpubQuotePositionModelNet(
        startPosition = startPosition.toNet(),
        endPosition = endPosition.toNet()
    )
}

public fun EpubQuotePositionModelKmm.toEntity(): EpubQuotePositionModelEntity {
    return EpubQuotePositionModelEntity(
        start = startPosition.toEntity(),
        end = endPosition.toEntity()
    )
}

public fun EpubQuotePositionModelEntity.toKmm(): EpubQuotePositionModelKmm {
    return EpubQuotePositionModelKmm(
        startPosition = start.toKmm(),
        endPosition = end.toKmm()
    )
}
