/*
 * Inline value class behind toProductName; its event is the wrapped string, unchanged.
 */
package ru.telvolin.books.metrics.events.common.constants

@JvmInline
value class StringProductName(override val event: String) : ProductName
