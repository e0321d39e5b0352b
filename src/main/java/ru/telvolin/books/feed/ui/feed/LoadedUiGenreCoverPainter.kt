/*
 * Binds topGenreCoverPainter to one absorber, so a genre cover string becomes a LoadingPainter
 * during composition.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.topGenreCoverPainter
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class LoadedUiGenreCoverPainter(private val absorber: GlideRequestsAbsorberImpl) {
    @Composable
    operator fun invoke(it: String): LoadingPainter = topGenreCoverPainter(it, absorber)
}
