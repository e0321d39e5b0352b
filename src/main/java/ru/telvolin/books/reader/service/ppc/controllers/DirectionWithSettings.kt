/*
 * Holds a direction-tagged position and its settings as one combined flow item.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import ru.telvolin.books.reader.entity.BaseSettings
import ru.telvolin.books.reader.entity.PositionDirection

class DirectionWithSettings(
    val positionDirection: PositionDirection,
    val settings: BaseSettings
)
