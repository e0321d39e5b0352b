/*
 * Pairs a reading position with the full-access flag for filtering.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import ru.telvolin.books.reader.entity.Position

class PositionWithFull(
    val position: Position,
    val isFull: Boolean
)
