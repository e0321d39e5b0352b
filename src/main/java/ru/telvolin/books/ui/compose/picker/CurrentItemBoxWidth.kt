/*
 * Closed choice for the current item's box width: fill the available space, or use one fixed Dp
 * width.
 */
package ru.telvolin.books.ui.compose.picker

import androidx.compose.ui.unit.Dp

sealed interface CurrentItemBoxWidth {
    object Fill : CurrentItemBoxWidth
    data class Fixed(val width: Dp) : CurrentItemBoxWidth
}
