package ru.telvolin.books.favorites

/**
 * Nothing here checks that startPosition precedes endPosition or shares its partPath.
 */
internal data class EpubQuotePosition(
    val startPosition: EpubReaderPosition,
    val endPosition: EpubReaderPosition,
)
