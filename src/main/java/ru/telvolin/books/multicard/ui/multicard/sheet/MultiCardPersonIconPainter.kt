/*
 * Composable factory that loads a person icon from a full URL as a LoadingPainter via
 * fullUrlPainter, with an optional request tracker; the theme's personIcon is passed as errorIcon.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import androidx.compose.runtime.Composable

import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class MultiCardPersonIconPainter(private val requestTracker: GlideRequestTracker?) :
    @Composable (String) -> LoadingPainter {
    @Composable
    override fun invoke(
        url: String,
    ) = fullUrlPainter(url = url, tracker = requestTracker,
        errorIcon = LibraryTheme.images.personIcon)
}
