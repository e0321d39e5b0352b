/*
 * Holds a GlideRequestTracker and, when invoked with an image URL inside composition, returns the
 * LoadingPainter that loadCollectionsCover builds for a collections cover.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class CollectionsCoverLoader(private val requestTracker: GlideRequestTracker) {

    /**
     * Only callable from composable code; the tracker is passed through as given.
     */
    @Composable
    operator fun invoke(imageUrl: String): LoadingPainter = loadCollectionsCover(imageUrl, requestTracker)
}
