/*
 * Inline value class behind toEventContent; its event is the wrapped string, unchanged.
 */
package ru.telvolin.books.metrics.events.common.constants

@JvmInline
value class StringEventContent(override val event: String) : EventContent
