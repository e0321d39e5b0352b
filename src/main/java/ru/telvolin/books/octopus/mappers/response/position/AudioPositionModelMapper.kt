/*
 * Maps audio playback positions between the network, shared and storage forms. Storage calls the
 * time field updateTime, while the other forms call it updatedTimestamp. Reading from storage
 * keeps only the file, offset and time.
 */
package ru.telvolin.books.octopus.mappers.response.position

import ru.telvolin.books.octopus.entity.response.position.AudioPositionFullModelKmm
import ru.telvolin.books.octopus.entity.response.position.AudioPositionModelKmm
import ru.telvolin.books.octopus.network.entity.response.position.AudioPositionModelNet
import ru.telvolin.books.octopus.storage.entity.position.AudioPositionModelEntity

/**
 * Returns null when fileId is missing. A missing offset or timestamp becomes 0.
 */
public fun AudioPositionModelNet.toKmm(): AudioPositionModelKmm? {
    return fileId?.let {
        AudioPositionModelKmm(
            fileId = it,
            offset = offset ?: 0,
            updatedTimestamp = updatedTimestamp ?: 0L
        )
    }
}

public fun AudioPositionModelEntity.toKmm(): AudioPositionModelKmm {
    return AudioPositionModelKmm(
        fileId = fileId,
        offset = offset,
        updatedTimestamp = updateTime
    )
}

/**
 * Storage is written from the full model, which also carries the user, content and isFull fields
 * that the plain model lacks.
 */
public fun AudioPositionFullModelKmm.toEntity(): AudioPositionModelEntity {
    return AudioPositionModelEntity(
        userId = userId,
        contentId = contentId,
        fileId = fileId,
        offset = offset,
        updateTime = updateTime,
        isFull = isFull
    )
}

public fun AudioPositionModelKmm.toNet(): AudioPositionModelNet {
    return AudioPositionModelNet(
        fileId = fileId,
        offset = offset,
        updatedTimestamp = updatedTimestamp
    )
}
