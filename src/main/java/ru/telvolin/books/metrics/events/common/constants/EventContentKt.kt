package ru.telvolin.books.metrics.events.common.constants

/**
 * Wraps the string as an EventContent; its event is the same string.
 */
fun String.toEventContent(): EventContent = StringEventContent(this)
