/*
 * Lists the content values an event can be tagged with. A caller passes one of these, and only its
 * event string reaches the EventContent contract.
 */
package ru.telvolin.books.metrics.events.common.category.content.constants

import ru.telvolin.books.metrics.events.common.constants.EventContent

enum class ContentEventContent(override val event: String) : EventContent {
    Knigi(event = "knigi"),
    Audio(event = "audio"),
    Summary(event = "summary"),
    Pressa(event = "pressa"),
    /**
     * Podkast sends "podcast", so searching logs by the constant's spelling will not find it.
     */
    Podkast(event = "podcast"),
    Comics(event = "comics"),
    /**
     * This sent string also uses the "podcast" spelling, not the constant's "Podkasta".
     */
    VypuskPodkasta(event = "vypusk_podcasta"),
    Chitalka(event = "chitalka"),
    Pleer(event = "pleer"),
    Kartochka(event = "kartochka"),
    Persona(event = "persona"),
    Podborka(event = "podborka"),
    Celikom(event = "celikom"),
    Chast(event = "chast"),
    Media(event = "media")
}
