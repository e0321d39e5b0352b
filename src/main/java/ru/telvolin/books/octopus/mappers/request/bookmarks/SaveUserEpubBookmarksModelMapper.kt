/*
 * Builds the EPUB bookmark save request. toSendKmm turns a stored bookmark into the shared request
 * model, and toNet then turns that model into the network model.
 */
package ru.telvolin.books.octopus.mappers.request.bookmarks

import ru.telvolin.books.octopus.entity.request.bookmarks.SaveUserEpubBookmarksModelKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toNet
import ru.telvolin.books.octopus.network.entity.request.bookmarks.SaveUserEpubBookmarksModelNet
import ru.telvolin.books.octopus.storage.entity.bookmark.EpubBookmarkModelEntity

/**
 * Scalar fields pass through unchanged. The nullable tag and root positions stay null when absent,
 * and the modification state goes through its enum mapper.
 */
internal fun SaveUserEpubBookmarksModelKmm.toNet(): SaveUserEpubBookmarksModelNet {
    return SaveUserEpubBookmarksModelNet(
        id = id,
        bookId = bookId,
        updatedTimestamp = updatedTimestamp,
        text = text,
        chapterName = chapterName,
        tagPosition = this.tagPosition?.toNet(),
        rootPosition = this.rootPosition?.toNet(),
        modificationState = this.modificationState.toNet()
    )
}

/**
 * The stored contentId becomes bookId and updateTime becomes updatedTimestamp, while id, text and
 * chapter name are copied over unchanged.
 */
internal fun EpubBookmarkModelEntity.toSendKmm(): SaveUserEpubBookmarksModelKmm {
    return SaveUserEpubBookmarksModelKmm(
        id = this.id,
        bookId = this.contentId,
        text = this.text,
        chapterName = this.chapterName,
        tagPosition = this.tagPosition?.toKmm(),
        rootPosition = this.rootPosition?.toKmm(),
        updatedTimestamp = this.updateTime,
        modificationState = this.modificationState.toKmm()
    )
}
