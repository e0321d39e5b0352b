package ru.telvolin.books.metrics.events.common.constants

/**
 * Both overloads return a String, so 42 and "42" yield equal results.
 */
fun Int.toProductId(): String = StringProductId(this.toString()).event
fun String.toProductId(): String = StringProductId(this).event
