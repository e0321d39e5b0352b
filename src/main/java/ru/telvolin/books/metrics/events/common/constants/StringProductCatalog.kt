/*
 * Inline value class behind Int.toProductCatalog, holding the number's decimal text as event.
 */
package ru.telvolin.books.metrics.events.common.constants

@JvmInline
value class StringProductCatalog(override val event: String) : ProductCatalog
