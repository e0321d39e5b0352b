/*
 * Adapts cover loading to a composable (String) -> LoadingPainter, so a cover URL can be passed
 * wherever a painter factory is expected; each call delegates to bookCoverPainter with the stored
 * tracker.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import androidx.compose.runtime.Composable

import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.ui.compose.ui.LoadingPainter

/**
 * Unlike MultiCardBookCoverPainter, the tracker here is non-null.
 */
internal class MultiCardBookCoverAltPainter(private val requestTracker: GlideRequestTracker) :
    @Composable (String) -> LoadingPainter {
    @Composable
    override fun invoke(
        p: String,
    ) = bookCoverPainter(url = p, tracker = requestTracker)
}
