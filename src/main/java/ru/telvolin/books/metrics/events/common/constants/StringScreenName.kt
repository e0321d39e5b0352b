/*
 * Inline value class behind toScreenName; its event is the wrapped string, unchanged.
 */
package ru.telvolin.books.metrics.events.common.constants

@JvmInline
value class StringScreenName(override val event: String) : ScreenName
