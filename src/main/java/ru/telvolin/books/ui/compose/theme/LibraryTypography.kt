/*
 * Holds a fixed set of named text styles and passes one instance down the Compose tree through
 * LocalLibraryTypography, which an enclosing provider must supply before any composable reads it.
 */
package ru.telvolin.books.ui.compose.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.staticCompositionLocalOf

@Stable
class LibraryTypography(
    val h1Wide: TextStyle,
    val h1Comp: TextStyle,
    val h2Wide: TextStyle,
    val h2Comp: TextStyle,
    val h3Wide: TextStyle,
    val h3Comp: TextStyle,
    val h4Wide: TextStyle,
    val h4Comp: TextStyle,

    val p1RegularComp: TextStyle,
    val p2RegularComp: TextStyle,
    val p3BoldComp: TextStyle,
    val p3MediumComp: TextStyle,
    val p3RegularComp: TextStyle,
    val p4BoldComp: TextStyle,
    val p4MediumComp: TextStyle,
    val p4RegularComp: TextStyle,
    val p4BoldWide: TextStyle,

    val c1BoldComp: TextStyle,
    val c1MediumComp: TextStyle,
    val c1RegularComp: TextStyle,
    val c1BoldWide: TextStyle,
    val c2BoldWide: TextStyle,

    val promo2LongWide: TextStyle,
    val promoUppWide: TextStyle,
    val playfairDisplayItalic: TextStyle,
    val playfairDisplay: TextStyle,
    val notoSansItalicNormal: TextStyle,
    val promoWide: TextStyle,
)

/**
 * A static local recomposes the whole subtree under the provider when its value changes, rather
 * than tracking individual reads.
 */
val LocalLibraryTypography = staticCompositionLocalOf<LibraryTypography> {
    /**
     * Reading without a provider throws during composition instead of falling back to default
     * styles.
     */
    error("No LibraryTypography provided")
}
