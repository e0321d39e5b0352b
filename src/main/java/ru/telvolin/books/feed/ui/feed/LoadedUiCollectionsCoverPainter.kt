/*
 * Binds loadCollectionsCover to one absorber, so callers need only an image URL to get a
 * LoadingPainter.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class LoadedUiCollectionsCoverPainter(val absorber: GlideRequestsAbsorberImpl) {
    /**
     * Because of the annotation, it can only be called from composable code.
     */
    @Composable
    operator fun invoke(imageUrl: String): LoadingPainter = loadCollectionsCover(imageUrl, absorber)
}
