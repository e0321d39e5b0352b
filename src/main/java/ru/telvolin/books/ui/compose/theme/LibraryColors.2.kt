package ru.telvolin.books.ui.compose.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Every Material color slot gets the same color, transparent by default; only isLight varies, set
 * to the inverse of darkTheme.
 */
fun debugColors(
    darkTheme: Boolean,
    debugColor: Color = Color.Transparent
) = Colors(
    primary = debugColor,
    primaryVariant = debugColor,
    secondary = debugColor,
    secondaryVariant = debugColor,
    background = debugColor,
    surface = debugColor,
    error = debugColor,
    onPrimary = debugColor,
    onSecondary = debugColor,
    onBackground = debugColor,
    onSurface = debugColor,
    onError = debugColor,
    isLight = !darkTheme
)

val LocalLibraryColors = staticCompositionLocalOf<LibraryColors> {
    error("No LibraryColorPalette provided")
}
