package ru.telvolin.books.metrics.events.common.constants

/**
 * Wraps and unwraps at once, returning the same String rather than an EventContent.
 */
fun String.toEventContent() = StringEventContent(this).event
