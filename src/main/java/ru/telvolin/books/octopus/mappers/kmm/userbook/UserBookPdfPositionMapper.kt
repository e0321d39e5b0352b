/*
 * Converts a stored PDF reading position, a file name and page, to its shared model and back by
 * copying both fields unchanged.
 */
package ru.telvolin.books.octopus.mappers.kmm.userbook

import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookPdfPositionKmm
import ru.telvolin.books.octopus.storage.entity.userBook.UserBookPdfPositionEntity

internal fun UserBookPdfPositionEntity.toKmm(): UserBookPdfPositionKmm {
    return UserBookPdfPositionKmm(
        fileName = this.fileName,
        page = this.page,
    )
}

internal fun UserBookPdfPositionKmm.toEntity(): UserBookPdfPositionEntity {
    return UserBookPdfPositionEntity(
        fileName = this.fileName,
        page = this.page,
    )
}
