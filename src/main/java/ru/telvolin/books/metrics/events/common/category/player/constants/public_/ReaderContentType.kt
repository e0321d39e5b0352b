package ru.telvolin.books.metrics.events.common.category.player.constants.public_

/**
 * Internal, unlike its public_ package neighbours, so only this module can use it.
 */
internal enum class ReaderContentType {
    EpubBook, PdfBook, EpubSummary, PdfSummary, Press, School, Comics, WebToon, Manga, Default
}
