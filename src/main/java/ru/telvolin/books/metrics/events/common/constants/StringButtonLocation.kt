/*
 * Inline value class wrapping any string as a ButtonLocation, with event unchanged.
 */
package ru.telvolin.books.metrics.events.common.constants

@JvmInline
value class StringButtonLocation(override val event: String) : ButtonLocation
