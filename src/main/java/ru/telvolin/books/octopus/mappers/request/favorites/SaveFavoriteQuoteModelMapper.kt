/*
 * Builds the outgoing quote request: toSendKmm lifts a stored QuoteEntity into the shared send
 * model, and toNet turns that model into the network note request, converting modification state,
 * positions and highlight style through their own mappers at each step.
 */
package ru.telvolin.books.octopus.mappers.request.favorites

import ru.telvolin.books.octopus.entity.request.favorites.SaveFavoriteQuoteModelKmm
import ru.telvolin.books.octopus.mappers.kmm.quotes.toKmm
import ru.telvolin.books.octopus.mappers.kmm.quotes.toNet
import ru.telvolin.books.octopus.mappers.request.enum_.toKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toNet
import ru.telvolin.books.octopus.network.entity.request.favorites.SaveFavoriteNoteModelNet
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteEntity

/**
 * Both positions are optional; a null tag or root position stays null in the request and is not
 * mapped.
 */
internal fun SaveFavoriteQuoteModelKmm.toNet() = SaveFavoriteNoteModelNet(
    id = id,
    text = text,
    bookId = bookId,
    userText = userText,
    updatedTimestamp = updatedTimestamp,
    modificationState = modificationState.toNet(),
    tagPosition = tagPosition?.toNet(),
    rootPosition = rootPosition?.toNet(),
    highlightStyle = highlightStyle.toNet(),
)

/**
 * The entity's contentId becomes bookId and updateTimeStamp becomes updatedTimestamp; the other
 * fields keep their names.
 */
internal fun QuoteEntity.toSendKmm(): SaveFavoriteQuoteModelKmm =
    SaveFavoriteQuoteModelKmm(
        id = id,
        text = text,
        userText = userText,
        bookId = contentId,
        updatedTimestamp = updateTimeStamp,
        modificationState = modificationState.toKmm(),
        tagPosition = tagPosition?.toKmm(),
        rootPosition = rootPosition?.toKmm(),
        highlightStyle = highlightStyle.toKmm(),
    )
