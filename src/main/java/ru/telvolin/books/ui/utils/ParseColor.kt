/*
 * Parses color strings, falling back on failure: the Compose variant returns a composable default,
 * and the Android variant returns null.
 */
package ru.telvolin.books.ui.utils

import android.graphics.Color as AndroidColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import ru.telvolin.books.ui.compose.theme.getColor

@Composable
fun parseColor(colorString: String?, color: @Composable () -> Color): Color {
    // Parsing reruns only when colorString changes; a null result calls the fallback on every
    // composition.
    return remember(colorString) {
        if (colorString == null) {
            null
        } else {
            try {
                getColor(colorString)
            } catch (e: Exception) {
                null
            }
        }
    } ?: color()
}

fun String.parseColor(): Int? {
    return try {
        AndroidColor.parseColor(this)
    } catch (e: Exception) {
        null
    }
}
