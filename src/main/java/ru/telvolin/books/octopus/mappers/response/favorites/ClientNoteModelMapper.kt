/*
 * Converts a single note (a highlighted quote) between the network, Kmm and storage forms. Network
 * notes are filtered here, and the book mapper calls this with the parent book's id.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.kmm.quotes.HighlightStyleKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientNoteModelKmm
import ru.telvolin.books.octopus.mappers.kmm.quotes.toEntity
import ru.telvolin.books.octopus.mappers.kmm.quotes.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toEntity
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientNoteModelNet
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteEntity

internal fun ClientNoteModelNet.toKmm(bookId: Int): ClientNoteModelKmm? {
    // A note without an id is returned as null, and the caller's mapNotNull drops it.
    if (id == null) {
        return null
    }

    val epubPosition = tagPosition?.toKmm()
    val rootNetPosition = rootPosition?.toKmm()

    // A note is kept only if at least one of its two positions converts. For example, a null
    // tagPosition and a rootPosition whose toKmm returns null give null. A missing highlight style
    // becomes GREEN.
    return if (epubPosition != null || rootNetPosition != null) {
        ClientNoteModelKmm(
            id = id,
            bookId = bookId,
            text = text,
            userText = userText,
            updatedTimestamp = updatedTimestamp,
            tagPosition = epubPosition,
            rootPosition = rootNetPosition,
            highlightStyle = highlightStyle?.toKmm() ?: HighlightStyleKmm.GREEN
        )
    } else {
        null
    }
}

/**
 * Every quote built here gets modification state NONE, and bookId is stored as contentId.
 */
internal fun ClientNoteModelKmm.toEntity(): QuoteEntity {
    return QuoteEntity(
        id = id,
        contentId = bookId,
        text = text,
        userText = userText,
        updateTimeStamp = updatedTimestamp,
        modificationState = ModificationStateEntity.NONE,
        tagPosition = tagPosition?.toEntity(),
        rootPosition = rootPosition?.toEntity(),
        highlightStyle = highlightStyle.toEntity()
    )
}

/**
 * Reverses toEntity. contentId becomes bookId, and the stored highlight style is used as is, with
 * no default.
 */
internal fun QuoteEntity.toKmm() = ClientNoteModelKmm(
    id = id,
    bookId = contentId,
    text = text,
    userText = userText,
    updatedTimestamp = updateTimeStamp,
    tagPosition = tagPosition?.toKmm(),
    rootPosition = rootPosition?.toKmm(),
    highlightStyle = highlightStyle.toKmm()
)
