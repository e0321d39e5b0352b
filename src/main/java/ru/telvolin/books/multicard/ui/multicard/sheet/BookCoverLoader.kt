/*
 * Wraps a GlideRequestTracker so that calling an instance with a URL during composition returns a
 * book cover LoadingPainter.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class BookCoverLoader(private val requestTracker: GlideRequestTracker) {

    /**
     * Passes the URL and the stored tracker to bookCoverPainter and returns its painter unchanged.
     */
    @Composable
    operator fun invoke(url: String): LoadingPainter = bookCoverPainter(url,
        tracker = requestTracker,
    )
}
