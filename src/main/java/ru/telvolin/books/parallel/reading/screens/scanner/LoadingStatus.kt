/*
 * Lists two scanner loading phases, SCAN and FIND_TEXT, visible only within this module.
 */
package ru.telvolin.books.parallel.reading.screens.scanner

internal enum class LoadingStatus {
    SCAN, FIND_TEXT
}
