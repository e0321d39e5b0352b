package ru.telvolin.books.metrics.events.common.category.player.constants.public_

/**
 * Which reader shows the content; the readers of other parts pass it in, like its public_ neighbours.
 */
enum class ReaderContentType {
    EpubBook, PdfBook, EpubSummary, PdfSummary, Press, School, Comics, WebToon, Manga, Default
}
