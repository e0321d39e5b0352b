/*
 * Button-location strings for reader analytics, each sent through the event property.
 */
package ru.telvolin.books.metrics.events.common.category.reader.constants

import ru.telvolin.books.metrics.events.common.constants.ButtonLocation

internal enum class ReaderButtonLocation(override val event: String) : ButtonLocation {

    Multikartochka("multikartochka"),
    Widget("widget"),
    Citati("citati"),
    LastSession("last_session"),
    /**
     * Same string as ReaderCD1.Zagruzhennoe, though the two constants implement different
     * interfaces.
     */
    Zagruzhennoe("zagruzhennoe"),
    ParallelReading("parallel_reading");
}
