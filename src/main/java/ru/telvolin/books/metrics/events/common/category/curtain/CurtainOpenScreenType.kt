/*
 * Names the eight curtain screens that a tap can open. CurtainEventsDelegate maps each of them to
 * a CurtainEventContent value.
 */
package ru.telvolin.books.metrics.events.common.category.curtain

enum class CurtainOpenScreenType {
    BOOKS,
    AUDIO,
    PODCASTS,
    FREE,
    ORIGINALS,
    EXCLUSIVE,
    PRESS,
    COMICS
}
