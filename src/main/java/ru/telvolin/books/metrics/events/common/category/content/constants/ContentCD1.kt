/*
 * Defines four CD1 values, and each one hands its fixed string to any code that reads the event
 * property of the CD1 interface.
 */
package ru.telvolin.books.metrics.events.common.category.content.constants

import ru.telvolin.books.metrics.events.common.constants.CD1

enum class ContentCD1(override val event: String) : CD1 {
    Oznakomitelnyi(event = "oznakomitelnyi"),
    Polnyi(event = "polnyi"),
    Dostupen(event = "dostupen"),
    NeDostupen(event = "ne_dostupen")
}
