/*
 * Inline value class behind both toProductId overloads, holding the id text as event.
 */
package ru.telvolin.books.metrics.events.common.constants

@JvmInline
value class StringProductId(override val event: String) : ProductId
