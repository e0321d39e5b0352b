/*
 * Holds the content values for curtain tap events, one for each screen type, each carrying the
 * string that is sent for it.
 */
package ru.telvolin.books.metrics.events.common.category.curtain.constants

import ru.telvolin.books.metrics.events.common.constants.EventContent

enum class CurtainEventContent(override val event: String) : EventContent {
    Knigi(event = "knigi"),
    Audio(event = "audio"),
    Originals(event = "originals"),
    Exclusive(event = "exclusive"),
    Besplatno(event = "besplatno"),
    Podcasts(event = "podcasts"),
    Press(event = "pressa"),
    /**
     * The sent string differs from the constant name, as with Press above.
     */
    Comics(event = "komiksy")
}
