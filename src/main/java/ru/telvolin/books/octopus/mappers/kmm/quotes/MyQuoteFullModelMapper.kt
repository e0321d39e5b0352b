/*
 * Converts quote models between the shared KMM layer and storage entities. Each direction copies
 * fields one to one and hands authors, content type, image URL, modification state, positions and
 * highlight style to extension converters imported from other mapper packages. The KMM side keeps
 * content type and subtype as two fields, while the entity holds one ContentTypeEntity. Writing
 * merges the pair, and reading splits it again; a pair with no entity match is stored as BOOK.
 */
package ru.telvolin.books.octopus.mappers.kmm.quotes

import ru.telvolin.books.octopus.entity.kmm.quotes.MyQuoteFullSyncModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toEntity
import ru.telvolin.books.octopus.mappers.request.enum_.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toEntity
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toEntity
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toEntity
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteFullEntity
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteFullSyncEntity

/**
 * Maps an editable quote to its storage entity. The KMM updateTime is stored as updateTimeStamp,
 * and null tag or root positions stay null rather than being converted.
 */
public fun MyQuoteFullModelKmm.toEntity(): QuoteFullEntity =
    QuoteFullEntity(
        id = id,
        contentId = contentId,
        contentTitle = contentTitle,
        text = text,
        userText = userText,
        authors = authors.map { it.toEntity() },
        contentType = contentType.toEntity(subType) ?: ContentTypeEntity.BOOK,
        catalogId = catalogId,
        imageUrl = imageUrl.toEntity(),
        updateTimeStamp = updateTime,
        modificationState = modificationState.toEntity(),
        tagPosition = tagPosition?.toEntity(),
        rootPosition = rootPosition?.toEntity(),
        highlightStyle = highlightStyle.toEntity()
    )

/**
 * Unlike the full mapper, this one carries isSync and has no userText or highlightStyle to copy.
 * The same BOOK fallback applies to content type.
 */
public fun MyQuoteFullSyncModelKmm.toEntity(): QuoteFullSyncEntity =
    QuoteFullSyncEntity(
        id = id,
        contentId = contentId,
        contentTitle = contentTitle,
        text = text,
        authors = authors.map { it.toEntity() },
        contentType = contentType.toEntity(subType) ?: ContentTypeEntity.BOOK,
        catalogId = catalogId,
        imageUrl = imageUrl.toEntity(),
        updateTimeStamp = updateTimeStamp,
        isSync = isSync,
        modificationState = modificationState.toEntity(),
        tagPosition = tagPosition?.toEntity(),
        rootPosition = rootPosition?.toEntity()
    )

/**
 * Reads a stored quote back, with authors going through toQuoteKmm from the author mapper. A quote
 * written with an unmatched type was stored as BOOK, so it reads back as BOOK with no subtype.
 */
public fun QuoteFullEntity.toKmm(): MyQuoteFullModelKmm {
    // Unknown content types fall back to a book without a subtype
    val (kmmContentType, kmmSubType) = contentType.toKmm() ?: (ContentTypeKmm.BOOK to null)
    // Positions are converted only when present, so absent positions stay null after a round trip.
    return MyQuoteFullModelKmm(
        id = id,
        contentId = contentId,
        contentTitle = contentTitle,
        text = text,
        userText = userText,
        authors = authors.map { it.toQuoteKmm() },
        contentType = kmmContentType,
        subType = kmmSubType,
        catalogId = catalogId,
        imageUrl = imageUrl.toKmm(),
        updateTime = updateTimeStamp,
        modificationState = modificationState.toKmm(),
        tagPosition = tagPosition?.toKmm(),
        rootPosition = rootPosition?.toKmm(),
        highlightStyle = highlightStyle.toKmm()
    )
}
