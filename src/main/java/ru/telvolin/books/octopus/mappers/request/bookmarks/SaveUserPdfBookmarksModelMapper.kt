/*
 * Builds the PDF bookmark save request. toSendKmm turns a stored bookmark into the shared request
 * model, and toNet turns that model into the network model.
 */
package ru.telvolin.books.octopus.mappers.request.bookmarks

import ru.telvolin.books.octopus.entity.request.bookmarks.SaveUserPdfBookmarksModelKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.network.entity.request.bookmarks.SaveUserPdfBookmarksModelNet
import ru.telvolin.books.octopus.storage.entity.bookmark.PdfBookmarkModelEntity

/**
 * Page and offset are copied unchanged, and only the modification state is converted.
 */
internal fun SaveUserPdfBookmarksModelKmm.toNet(): SaveUserPdfBookmarksModelNet {
    return SaveUserPdfBookmarksModelNet(
        id = this.id,
        bookId = this.bookId,
        updatedTimestamp = this.updatedTimestamp,
        page = this.page,
        offset = this.offset,
        modificationState = this.modificationState.toNet()
    )
}

/**
 * contentId is renamed to bookId and updateTime to updatedTimestamp on the way to the request
 * model.
 */
internal fun PdfBookmarkModelEntity.toSendKmm(): SaveUserPdfBookmarksModelKmm {
    return SaveUserPdfBookmarksModelKmm(
        id = this.id,
        bookId = this.contentId,
        page = this.page,
        offset = this.offset,
        updatedTimestamp = this.updateTime,
        modificationState = this.modificationState.toKmm()
    )
}
