/*
 * Converts a stored EPUB reading position to its shared model and back. It copies the file name
 * and converts the two optional positions with the position mappers, so a null position stays
 * null.
 */
package ru.telvolin.books.octopus.mappers.kmm.userbook

import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookEpubPositionKmm
import ru.telvolin.books.octopus.mappers.response.position.toEntity
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.storage.entity.userBook.UserBookEpubPositionEntity

/**
 * Paired with toEntity below, so a round trip keeps fileName unchanged.
 */
internal fun UserBookEpubPositionEntity.toKmm(): UserBookEpubPositionKmm {
    return UserBookEpubPositionKmm(
        fileName = this.fileName,
        tagPosition = this.tagPosition?.toKmm(),
        rootPosition = this.rootPosition?.toKmm()
    )
}

internal fun UserBookEpubPositionKmm.toEntity(): UserBookEpubPositionEntity {
    return UserBookEpubPositionEntity(
        fileName = this.fileName,
        tagPosition = this.tagPosition?.toEntity(),
        rootPosition = this.rootPosition?.toEntity()
    )
}
