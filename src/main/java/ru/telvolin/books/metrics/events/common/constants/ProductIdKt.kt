package ru.telvolin.books.metrics.events.common.constants

/**
 * Both overloads wrap the decimal text, so 42 and "42" yield equal results.
 */
fun Int.toProductId(): ProductId = StringProductId(this.toString())
fun String.toProductId(): ProductId = StringProductId(this)
