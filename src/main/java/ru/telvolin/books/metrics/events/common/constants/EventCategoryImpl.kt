/*
 * Inline value class wrapping a string as an EventCategory; its event is that string, unchanged.
 */
package ru.telvolin.books.metrics.events.common.constants

@JvmInline
value class EventCategoryImpl(override val event: String) : EventCategory
