/*
 * Lists quote highlight styles and maps each one to a background color.
 */
package ru.telvolin.books.epub.entity

import androidx.compose.ui.graphics.Color
import ru.telvolin.books.ui.compose.theme.LibraryColors

enum class EpubUiColorStyle {
    GREEN, ORANGE, BLUE, RED, UNDERLINED;

    @Suppress("MagicNumber")
    fun mapToBackgroundColor(libraryColors: LibraryColors) = when (this) {
        GREEN -> Color(0xFF82E98C)
        ORANGE -> Color(0xFFFFD97B)
        BLUE -> Color(0xFF8FD6FF)
        RED -> Color(0xFFFFB8A0)
        // Only UNDERLINED takes its color from the theme; the other styles use fixed ARGB values.
        UNDERLINED -> libraryColors.greyscale100
    }
}
