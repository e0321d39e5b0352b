/*
 * Wraps a string unchanged as a ScreenName through StringScreenName.
 */
package ru.telvolin.books.metrics.events.common.constants

fun String.toScreenName(): ScreenName = StringScreenName(this)
