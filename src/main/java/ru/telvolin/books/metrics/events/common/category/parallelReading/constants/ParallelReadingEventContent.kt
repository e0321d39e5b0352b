/*
 * Enum of parallel-reading event-content values; each constant carries the string returned by the
 * event property that EventContent requires.
 */
package ru.telvolin.books.metrics.events.common.category.parallelReading.constants

import ru.telvolin.books.metrics.events.common.constants.EventContent

internal enum class ParallelReadingEventContent(
    override val event: String
) : EventContent {
    Photo("photo"),
    Gallery("gallery"),
    Text("text"),
    Page("page"),
    Unknown("unknown"),
    Avtorizaciya("avtorizaciya"),
    Pokupka("pokupka")
}
