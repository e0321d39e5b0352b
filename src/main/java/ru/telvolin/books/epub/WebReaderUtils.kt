/*
 * Converts reading positions between the reader's favorites types and the app's entity types,
 * copying fields one to one. Quote positions convert both of their end positions.
 */
package ru.telvolin.books.epub

import ru.telvolin.books.entity.pojo.EpubQuotePosition
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.favorites.EpubReaderPosition

internal fun EpubReaderPosition.toAppData() = EpubTagPosition(partPath, tagIndexes, offset)

/**
 * The full package name is needed because the imported app EpubRootPosition has the same simple
 * name.
 */
internal fun ru.telvolin.books.favorites.EpubRootPosition.toAppData() =
    EpubRootPosition(rootIndex, offset)

internal fun EpubTagPosition.toReaderData() = EpubReaderPosition(partPath, tagIndexes, offset)

internal fun EpubRootPosition.toReaderData() =
    ru.telvolin.books.favorites.EpubRootPosition(rootIndex, offset)

internal fun ru.telvolin.books.favorites.EpubQuotePosition.toAppData() =
    EpubQuotePosition(startPosition.toAppData(), endPosition.toAppData())
