/*
 * Copies an EPUB root position, made of a root index and an offset, field for field between the
 * network, shared and storage forms.
 */
package ru.telvolin.books.octopus.mappers.response.position

import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.network.entity.response.position.EpubRootPositionModelNet
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity

/**
 * Only the network form has nullable fields, and each missing value becomes 0. As a result, a
 * reply with neither field set reads the same as root index 0 at offset 0.
 */
public fun EpubRootPositionModelNet.toKmm(): EpubRootPositionModelKmm {
    return EpubRootPositionModelKmm(
        rootIndex = rootIndex ?: 0,
        offset = offset ?: 0,
    )
}

public fun EpubRootPositionModelEntity.toKmm(): EpubRootPositionModelKmm {
    return EpubRootPositionModelKmm(rootIndex, offset)
}

public fun EpubRootPositionModelKmm.toNet(): EpubRootPositionModelNet {
    return EpubRootPositionModelNet(
        rootIndex = rootIndex,
        offset = offset
    )
}

public fun EpubRootPositionModelKmm.toEntity(): EpubRootPositionModelEntity {
    return EpubRootPositionModelEntity(
        rootIndex = rootIndex,
        offset = offset
    )
}
