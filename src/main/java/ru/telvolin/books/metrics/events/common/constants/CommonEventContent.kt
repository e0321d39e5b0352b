/*
 * Enumerates content kinds as EventContent, and each event is the lowercase constructor string, so
 * WebToon gives "webtoon".
 */
package ru.telvolin.books.metrics.events.common.constants

enum class CommonEventContent(override val event: String) : EventContent {
    Knigi("knigi"),
    Pressa("pressa"),
    Summary("summary"),
    Uchebnik("uchebnik"),
    Comics("comics"),
    Manga("manga"),
    WebToon("webtoon")
}
