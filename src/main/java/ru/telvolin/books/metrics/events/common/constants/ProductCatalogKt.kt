/*
 * Wraps an Int's decimal text as a ProductCatalog, so 7 becomes "7".
 */
package ru.telvolin.books.metrics.events.common.constants

fun Int.toProductCatalog(): ProductCatalog = StringProductCatalog(this.toString())
