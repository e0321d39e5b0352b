/*
 * Groups the rounded-corner shapes for book, press and audio covers and shares them through a
 * static composition local.
 */
package ru.telvolin.books.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf

class LibraryShapes(
    val bookCoverShape: RoundedCornerShape,
    val bookAccessCoverShape: RoundedCornerShape,
    val pressCoverShape: RoundedCornerShape,
    val pressAccessCoverShape: RoundedCornerShape,
    val audioCoverShape: RoundedCornerShape,
    val audioAccessCoverShape: RoundedCornerShape,
)

/**
 * The default lambda throws, so LibraryTheme must provide shapes before any read.
 */
val LocalLibraryShapes = staticCompositionLocalOf<LibraryShapes> {
    error("No LibraryShapes provided")
}
