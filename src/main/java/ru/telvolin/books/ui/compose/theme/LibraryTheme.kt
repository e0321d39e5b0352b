package ru.telvolin.books.ui.compose.theme

import androidx.compose.runtime.Composable

/**
 * Each getter reads a composition local, so it can only be called during composition.
 */
object LibraryTheme {
    val colors: LibraryColors
        @Composable
        get() = LocalLibraryColors.current

    val images: LibraryImages
        @Composable
        get() = LocalLibraryImages.current

    val shapes: LibraryShapes
        @Composable
        get() = LocalLibraryShapes.current

    val typography: LibraryTypography
        @Composable
        get() = LocalLibraryTypography.current
}
