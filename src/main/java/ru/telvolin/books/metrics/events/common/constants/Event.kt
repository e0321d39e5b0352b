/*
 * Root interface whose event property holds the string that each implementing value reports.
 */
package ru.telvolin.books.metrics.events.common.constants

interface Event {
    val event: String
}
