/*
 * Suspends until the dark flag changes once, then requests a restyle, but returns at once when the
 * theme's resolved darkness equals the initial system theme.
 */
package ru.telvolin.books.epub.ui.screens.readers.base

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import ru.telvolin.books.epub.isDark
import ru.telvolin.books.settings.EpubTheme

internal suspend fun awaitStyleChange(
    isSystemInInitialDarkTheme: Boolean,
    onNeedChangeStyle: () -> Unit,
    epubThemeState: State<EpubTheme>,
    isDarkState: State<Boolean>,
) {
    if (isSystemInInitialDarkTheme == epubThemeState.value.isDark(isSystemInInitialDarkTheme)) return
    // drop(1) skips the value read at subscription, so first() resumes only on an actual change.
    snapshotFlow(block = IsDarkGetter(isDarkState = isDarkState)).drop(count = 1).first()
    onNeedChangeStyle()
}
