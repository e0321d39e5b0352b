package ru.telvolin.books.ui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this without a provider throws; there is no default typography.
 */
val LocalLibraryTypography = staticCompositionLocalOf<LibraryTypography> {
    error("No LibraryTypography provided")
}
