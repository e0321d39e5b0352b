/*
 * Wraps a string unchanged as a ProductName through StringProductName.
 */
package ru.telvolin.books.metrics.events.common.constants

fun String.toProductName(): ProductName = StringProductName(this)
