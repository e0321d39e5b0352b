/*
 * Search event labels, each holding the literal string sent through EventLabel.
 */
package ru.telvolin.books.metrics.events.common.category.search.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

enum class SearchEventLabel(override val event: String) : EventLabel {
    Resultat("resultat"),
    Plitka("plitka"),
    Chipsi("chipsi")
}
