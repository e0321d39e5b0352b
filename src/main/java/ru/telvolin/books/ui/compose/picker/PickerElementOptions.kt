/*
 * Holds the look of one picker element: its size and spacing in Dp, its color, alpha and text
 * style.
 */
package ru.telvolin.books.ui.compose.picker

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class PickerElementOptions(
    val height: Dp,
    val color: Color,
    val textStyle: TextStyle,
    val alpha: Float,
    val padding: Dp
)
