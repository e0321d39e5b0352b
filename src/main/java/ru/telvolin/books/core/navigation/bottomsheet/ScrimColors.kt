package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.ui.graphics.Color

/**
 * Scrim colors for the area outside a modal bottom sheet.
 *
 * @param fullScrimColor the full scrim color.
 * @param halfScrimColor the half scrim color, defaults to [fullScrimColor].
 */
public data class ScrimColors(
    val fullScrimColor: Color,
    val halfScrimColor: Color = fullScrimColor
)
