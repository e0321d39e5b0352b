/*
 * Switches the host's night mode to match the chosen reader theme while shown, and restores the
 * system dark setting when it leaves.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import ru.telvolin.books.core.navigation.NightModeController
import ru.telvolin.books.epub.isDark
import ru.telvolin.books.settings.EpubTheme
import ru.telvolin.books.ui.ext.getContext

@Composable
internal fun ThemeController(
    theme: EpubTheme,
) {
    val context = getContext()

    val isDarkDefault = isSystemInDarkTheme()

    // Reruns on each theme change; if the context is not a NightModeController, the cast throws
    // ClassCastException.
    LaunchedEffect(theme) {
        val isDark = theme.isDark(isDarkDefault)
        (context as NightModeController).setNightMode(isDark)
    }

    // Restores the dark setting read at first composition, because the Unit key means this effect
    // never restarts.
    DisposableEffect(Unit) {
        onDispose {
            (context as NightModeController).setNightMode(isDarkDefault)
        }
    }
}
