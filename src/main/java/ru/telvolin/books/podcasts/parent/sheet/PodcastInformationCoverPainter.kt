/*
 * Wraps the shared book-cover painter so that a cover URL loads with this instance's Glide request
 * tracker.
 */
package ru.telvolin.books.podcasts.parent.sheet

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class PodcastInformationCoverPainter(private val requestTracker: GlideRequestTracker) {

    /**
     * It is composable, so it can only be called during composition, as bookCoverPainter requires.
     */
    @Composable
    fun invoke(url: String): LoadingPainter = bookCoverPainter(
        url,
        tracker = requestTracker,
    )
}
