/*
 * Enumerates three action groups, each carrying the lowercase string reported as its event.
 */
package ru.telvolin.books.metrics.events.common.constants

enum class ActionGroup(override val event: String) : Event {
    Interactions("interactions"),
    Conversions("conversions"),
    NonInteractions("non_interactions")
}
