/*
 * Maps PDF reading positions, made of reading progress and a page, between the network, shared and
 * storage forms. None of these mappers returns null. Storage is written from the full model, which
 * adds user, content and isFull.
 */
package ru.telvolin.books.octopus.mappers.response.position

import ru.telvolin.books.octopus.entity.response.position.PdfPositionFullModelKmm
import ru.telvolin.books.octopus.entity.response.position.PdfPositionModelKmm
import ru.telvolin.books.octopus.network.entity.response.position.PdfPositionModelNet
import ru.telvolin.books.octopus.storage.entity.position.PdfPositionFullModelEntity
import ru.telvolin.books.octopus.storage.entity.position.PdfPositionModelEntity

/**
 * Missing progress, page and timestamp all become zero.
 */
public fun PdfPositionModelNet.toKmm(): PdfPositionModelKmm {
    return PdfPositionModelKmm(
        readProgress = readProgress ?: 0f,
        page = page ?: 0,
        updatedTimestamp = updatedTimestamp ?: 0L
    )
}

public fun PdfPositionModelEntity.toKmm(): PdfPositionModelKmm {
    return PdfPositionModelKmm(
        readProgress = readProgress,
        page = page,
        updatedTimestamp = updateTime
    )
}

/**
 * updatedDateTime is always sent as null, so only the timestamp carries the update time.
 */
public fun PdfPositionModelKmm.toNet(): PdfPositionModelNet {
    return PdfPositionModelNet(
        readProgress = readProgress,
        page = page,
        updatedDateTime = null,
        updatedTimestamp = updatedTimestamp
    )
}

public fun PdfPositionFullModelKmm.toEntity(): PdfPositionFullModelEntity {
    return PdfPositionFullModelEntity(
        userId = userId,
        contentId = contentId,
        isFull = isFull,
        readProgress = readProgress,
        page = page,
        updateTime = updatedTimestamp
    )
}
