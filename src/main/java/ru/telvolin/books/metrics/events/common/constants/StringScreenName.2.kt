package ru.telvolin.books.metrics.events.common.constants

/**
 * Inline wrapper for a raw screen name, boxed when typed as ProductName's sibling ScreenName.
 */
@JvmInline
value class StringScreenName(override val event: String) : ScreenName
