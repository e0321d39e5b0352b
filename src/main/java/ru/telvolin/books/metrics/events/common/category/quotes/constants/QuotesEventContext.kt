/*
 * Context strings for quote analytics events, exposed through the event property.
 */
package ru.telvolin.books.metrics.events.common.category.quotes.constants

import ru.telvolin.books.metrics.events.common.constants.EventContext

internal enum class QuotesEventContext(override val event: String) : EventContext {

    /**
     * Swipe flags are sent capitalized, as "True" and "False", unlike the lowercase strings of the
     * other constants here.
     */
    Swiped("True"),
    NoSwipe("False"),
    Chitalka("chitalka"),
    Personal("personal"),
    NotebookPersonal("notebook_personal"),
    NotebookChitalka("notebook_chitalka");
}
