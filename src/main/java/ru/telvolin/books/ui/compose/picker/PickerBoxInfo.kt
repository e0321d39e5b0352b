/*
 * Pairs the width rule for the current item's box with that box's color.
 */
package ru.telvolin.books.ui.compose.picker

import androidx.compose.ui.graphics.Color

data class PickerBoxInfo(
    val boxWidth: CurrentItemBoxWidth,
    val color: Color
)
