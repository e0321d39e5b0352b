/*
 * Inline value class behind toEventContext; its event is the wrapped string, unchanged.
 */
package ru.telvolin.books.metrics.events.common.constants

@JvmInline
value class StringEventContext(override val event: String) : EventContext
