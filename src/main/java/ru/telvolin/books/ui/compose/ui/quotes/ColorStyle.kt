/*
 * Maps each quote color style to a background color. Four styles take accent colors from the given
 * LibraryColors, while UNDERLINED ignores the theme and uses a fixed hex color.
 */
package ru.telvolin.books.ui.compose.ui.quotes

import androidx.compose.ui.graphics.Color
import ru.telvolin.books.ui.compose.theme.LibraryColors
import ru.telvolin.books.ui.compose.theme.getColor

enum class ColorStyle {
    GREEN,
    ORANGE,
    BLUE,
    RED,
    UNDERLINED;

    fun mapToBackgroundColor(libraryColors: LibraryColors): Color =
        when (this) {
            GREEN -> libraryColors.accentPositive
            ORANGE -> libraryColors.accentWarning
            BLUE -> libraryColors.accentActive
            RED -> libraryColors.accentNegative
            UNDERLINED -> getColor("#EA1F49")
        }
}
