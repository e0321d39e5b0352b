/*
 * Builds a LoadingPainter for a full image URL, with the theme's error background cover passed as
 * the error icon. Unlike the book, collections and person loaders, this one accepts a null tracker
 * and forwards it unchanged.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class ErrorCoverLoader(private val requestTracker: GlideRequestTracker?) {

    @Composable
    operator fun invoke(it: String): LoadingPainter {
        // The error icon is read from the current LibraryTheme images on each call, and the
        // resulting painter is returned as is.
        val errorPainter = fullUrlPainter(
            url = it,
            tracker = requestTracker,
            errorIcon = LibraryTheme.images.errorBackgroundBookCover,
        )
        return errorPainter
    }
}
