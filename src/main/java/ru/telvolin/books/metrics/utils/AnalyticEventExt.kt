package ru.telvolin.books.metrics.utils

import ru.telvolin.books.metrics.AnalyticEvent
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventLabel

/**
 * The name an agent reports: the event's own name, or for an unnamed event its category, action
 * and label joined by "-" (category "session", action "start", label "open_app" give
 * "session-start-open_app", the form of the named events).
 */
fun AnalyticEvent.getCurrentEventName(): String =
    eventName.ifBlank {
        listOfNotNull(eventCategory, eventAction, eventLabel).joinToString("-")
    }
