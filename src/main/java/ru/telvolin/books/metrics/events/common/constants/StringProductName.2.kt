package ru.telvolin.books.metrics.events.common.constants

/**
 * Inline wrapper for a raw product name, boxed when typed as ProductName.
 */
@JvmInline
value class StringProductName(override val event: String) : ProductName
