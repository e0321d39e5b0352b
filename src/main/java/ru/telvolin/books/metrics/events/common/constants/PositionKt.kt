/*
 * Wraps an Int's decimal text as a Position, so 3 becomes "3".
 */
package ru.telvolin.books.metrics.events.common.constants

fun Int.toPosition(): Position = StringPosition(this.toString())
