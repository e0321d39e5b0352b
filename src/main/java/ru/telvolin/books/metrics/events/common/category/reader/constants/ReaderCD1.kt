/*
 * CD1 values for reader analytics: three constants whose event strings are sent exactly as given.
 */
package ru.telvolin.books.metrics.events.common.category.reader.constants

import ru.telvolin.books.metrics.events.common.constants.CD1

internal enum class ReaderCD1(override val event: String) : CD1 {
    Oznakomitelnyi("oznakomitelnyi"),
    Polnyi("polnyi"),
    Zagruzhennoe("zagruzhennoe");
}
