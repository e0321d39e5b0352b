/*
 * Search-result content values, one per search kind, each exposing its literal string.
 */
package ru.telvolin.books.metrics.events.common.category.search.constants

import ru.telvolin.books.metrics.events.common.constants.EventContent

enum class SearchEventContent(override val event: String) : EventContent {
    Uchebnik("uchebnik"),
    Word("word"),
    Parameters("parameters")
}
