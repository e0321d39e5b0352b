/*
 * Holds an absorber so that a composable call with an image URL returns the LoadingPainter that
 * loadCollectionsCover builds from that URL and absorber.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class CollectionsCoverPainter(val absorber: GlideRequestsAbsorberImpl)

@Composable
internal operator fun CollectionsCoverPainter.invoke(imageUrl: String): LoadingPainter {
    return loadCollectionsCover(imageUrl, absorber)
}
