/*
 * Enum of parallel-reading event labels; each constant exposes its constructor string through the
 * event property that EventLabel requires.
 */
package ru.telvolin.books.metrics.events.common.category.parallelReading.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

internal enum class ParallelReadingEventLabel(
    override val event: String
) : EventLabel {
    Scaner("scaner"),
    Success("success"),
    Raspoznavanie("raspoznavanie"),
    Start("start"),
    PoluchitPolnyiDostup("poluchit_polnyi_dostup")
}
