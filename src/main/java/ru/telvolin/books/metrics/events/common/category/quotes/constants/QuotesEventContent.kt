/*
 * Names the content strings for quote analytics events, each constant exposing its lowercase
 * string through event.
 */
package ru.telvolin.books.metrics.events.common.category.quotes.constants

import ru.telvolin.books.metrics.events.common.constants.EventContent

internal enum class QuotesEventContent(override val event: String) : EventContent {

    Chitalka("chitalka"),
    PolkiCitati("polki_citati"),
    Knigi("knigi");
}
