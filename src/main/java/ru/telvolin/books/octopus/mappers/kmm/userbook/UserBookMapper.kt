/*
 * Maps a stored user book to its shared model and back. Every field is copied one to one, and the
 * file type is translated between the two enums, EPUB to EPUB and PDF to PDF.
 */
package ru.telvolin.books.octopus.mappers.kmm.userbook

import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookFileTypeKmm
import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookKmm
import ru.telvolin.books.octopus.storage.entity.userBook.UserBookEntity
import ru.telvolin.books.octopus.storage.entity.userBook.UserBookFileType

internal fun UserBookEntity.toKmm(): UserBookKmm {
    return UserBookKmm(
        fileName = this.fileName,
        coverPath = this.coverPath,
        title = this.title,
        authorName = this.authorName,
        fileType = when (fileType) {
            // The when is used as an expression with no else branch, so adding a file type
            // constant fails to compile until this mapping and the reverse one below both get a
            // branch.
            UserBookFileType.EPUB -> UserBookFileTypeKmm.EPUB
            UserBookFileType.PDF -> UserBookFileTypeKmm.PDF
        },
        readTime = this.readTime,
        uploadTime = this.uploadTime,
    )
}

internal fun UserBookKmm.toEntity(): UserBookEntity {
    return UserBookEntity(
        fileName = this.fileName,
        coverPath = this.coverPath,
        title = this.title,
        authorName = this.authorName,
        fileType = when (fileType) {
            UserBookFileTypeKmm.EPUB -> UserBookFileType.EPUB
            UserBookFileTypeKmm.PDF -> UserBookFileType.PDF
        },
        readTime = this.readTime,
        uploadTime = this.uploadTime,
    )
}
