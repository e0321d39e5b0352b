/*
 * Holds an absorber so that a composable call with an image URL returns the LoadingPainter that
 * topGenreCoverPainter builds from it and the absorber.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.topGenreCoverPainter
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class TopGenreCoverPainter(val absorber: GlideRequestsAbsorberImpl)

@Composable
internal operator fun TopGenreCoverPainter.invoke(it: String): LoadingPainter {
    return topGenreCoverPainter(it, absorber)
}
