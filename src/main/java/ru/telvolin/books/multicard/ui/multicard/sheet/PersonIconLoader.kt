/*
 * Produces a LoadingPainter for a person's image URL, tracked by the given GlideRequestTracker,
 * with the theme's person icon passed as the error icon.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class PersonIconLoader(private val requestTracker: GlideRequestTracker) {

    @Composable
    operator fun invoke(url: String): LoadingPainter {
        // The variable name aside, this holds personIcon, and it is what goes to errorIcon.
        val errorBackgroundBookCover = LibraryTheme.images.personIcon
        return fullUrlPainter(url = url, tracker = requestTracker, errorIcon = errorBackgroundBookCover)
    }
}
