/*
 * Inline value class behind Int.toPosition, holding the number's decimal text as event.
 */
package ru.telvolin.books.metrics.events.common.constants

@JvmInline
value class StringPosition(override val event: String) : Position
