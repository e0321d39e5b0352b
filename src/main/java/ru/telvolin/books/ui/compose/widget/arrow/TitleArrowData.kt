/*
 * Common properties each TitleArrow variant supplies: texts, an optional painter and a shape.
 */
package ru.telvolin.books.ui.compose.widget.arrow

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

internal interface TitleArrowData {

    val title: String
    val description: String
    val painter: Painter?
    val shape: Shape
}
