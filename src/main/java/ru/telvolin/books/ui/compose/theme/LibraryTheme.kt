/*
 * Wires the library's design values into Compose. LibraryTheme sets up MaterialTheme. Inside it,
 * ProvideLibraryTheme adds the colors and images, and typography, shapes and the overscroll
 * setting are then provided around the content. The LibraryTheme object reads each value back from
 * its composition local, so its getters only work inside that provider tree.
 */
package ru.telvolin.books.ui.compose.theme

import androidx.compose.runtime.Composable
import android.os.Build
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.remember
import ru.telvolin.design.compose.darkPalette
import ru.telvolin.design.compose.lightPalette

/**
 * Each getter returns the nearest provided value; images and shapes throw when read outside a
 * provider.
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

@Composable
fun LibraryTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Typography and shapes are remembered without keys, so they are built once and do not change
    // with darkTheme.
    val typography = remember { typography() }
    val shapes = remember { shapes() }
    MaterialTheme(
        colors = debugColors(darkTheme)
    ) {
        // Nested inside MaterialTheme, so content sees both the Material colors and the library
        // locals.
        ProvideLibraryTheme(darkTheme) {
            CompositionLocalProvider(
                LocalLibraryTypography provides typography,
                LocalLibraryShapes provides shapes,
                localOverScrollConfiguration(),
                content = content
            )
        }
    }
}

/**
 * On Android 12+ keeps the current overscroll configuration, on older versions disables it.
 */
@Composable
@Suppress("Deprecation")
internal fun localOverScrollConfiguration(): ProvidedValue<OverscrollConfiguration?> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        LocalOverscrollConfiguration provides LocalOverscrollConfiguration.current
    } else {
        LocalOverscrollConfiguration provides null
    }
}

@Composable
fun ProvideLibraryTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Keyed on darkTheme, so switching theme rebuilds the palette, library colors and images.
    // Because these locals are static, the whole content subtree then recomposes.
    val colors = remember(darkTheme) { if (darkTheme) darkPalette else lightPalette }
    val libraryColors = remember(darkTheme) { libraryPalette(colors, darkTheme) }
    val images = remember(darkTheme) { if (darkTheme) darkImages() else lightImages() }
    CompositionLocalProvider(
        LocalLibraryColors provides libraryColors,
        LocalLibraryImages provides images,
        content = content
    )
}
