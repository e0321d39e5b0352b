/*
 * toEventValue passes normalized text here, but the constructor itself accepts any string
 * unchanged.
 */
package ru.telvolin.books.metrics.events.common.constants

@JvmInline
value class StringEventValue(override val event: String) : EventValue
