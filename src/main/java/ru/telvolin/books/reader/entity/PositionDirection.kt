/*
 * Marks a position with a direction of movement; the base position property exposes the wrapped
 * position for either subtype.
 */
package ru.telvolin.books.reader.entity

sealed class PositionDirection(val position: Position) {
    data class ToLeftPosition(val rightPosition: Position) : PositionDirection(rightPosition)
    data class ToRightPosition(val leftPosition: Position) : PositionDirection(leftPosition)
}
