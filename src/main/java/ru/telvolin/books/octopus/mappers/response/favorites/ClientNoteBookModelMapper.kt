/*
 * Converts a book with the user's notes between three forms: the network model, the shared Kmm
 * model, and the storage pair of a book row with its authors and quotes. Network data flows into
 * Kmm, which is written to storage and read back from it. Content type and subtype travel as two
 * fields in Kmm but as one combined value in storage.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientNoteBookModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toEntity
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toEntity
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toQuoteEntity
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientNoteBookModelNet
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteBookEntity
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteBooksWithAuthorsEntity

internal fun ClientNoteBookModelNet.toKmm(): ClientNoteBookModelKmm? {
    // These three fields are checked so they can be passed on as non-null; a book missing any of
    // them is dropped, while a null title or isPreview does not reject it. Authors and notes that
    // fail their own conversion are skipped, and each kept note gets this book's id.
    return if (id == null || contentType == null || catalogId == null) null
    else ClientNoteBookModelKmm(
        id = id,
        catalogId = catalogId,
        title = title,
        imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        authors = authors.mapNotNull { it.toKmm() },
        contentType = contentType.toKmm(),
        subType = subType?.toKmm(),
        notes = notes.mapNotNull { it.toKmm(bookId = id) },
        isPreview = isPreview
    )
}

/**
 * The storage content type is built from both the type and the subtype; if that conversion returns
 * null, the row is stored as BOOK. Each note becomes a quote row with modification state NONE.
 */
internal fun ClientNoteBookModelKmm.toEntity(): QuoteBooksWithAuthorsEntity {
    return QuoteBooksWithAuthorsEntity(
        book = QuoteBookEntity(
            id = id,
            catalogId = catalogId,
            title = title,
            contentType = contentType.toEntity(subType) ?: ContentTypeEntity.BOOK,
            // Обложка книги
            imageUrl = imageUrl.toEntity()
        ),
        // Авторы книги
        authors = authors.map { it.toQuoteEntity() },
        quotes = notes.map { it.toEntity() }
    )
}

internal fun QuoteBooksWithAuthorsEntity.toKmm(): ClientNoteBookModelKmm {
    // Splits the stored content type back into a type and an optional subtype; a value that does
    // not convert reads back as BOOK with no subtype. isPreview has no storage column, so books
    // read from storage always carry null.
    val (contentType: ContentTypeKmm, subType: ContentSubTypeKmm?) = book.contentType.toKmm()
        ?: (ContentTypeKmm.BOOK to null)

    return ClientNoteBookModelKmm(
        id = book.id,
        title = book.title,
        contentType = contentType,
        subType = subType,
        catalogId = book.catalogId,
        imageUrl = book.imageUrl.toKmm(),
        authors = authors.map {
            it.toKmm()
        },
        notes = quotes.map { it.toKmm() },
        isPreview = null
    )
}
