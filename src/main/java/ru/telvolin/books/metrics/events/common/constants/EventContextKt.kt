/*
 * Wraps a string unchanged as an EventContext through StringEventContext.
 */
package ru.telvolin.books.metrics.events.common.constants

fun String.toEventContext(): EventContext = StringEventContext(this)
