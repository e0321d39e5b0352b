/*
 * Adapts bookCoverPainter into a composable function from a cover URL to a LoadingPainter, passing
 * the held absorber as the tracker on every call.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class BookCoverPainterLoader(
    private val absorber: GlideRequestsAbsorberImpl,
) : @Composable (String) -> LoadingPainter {
    @Composable
    override fun invoke(url: String): LoadingPainter {
        return bookCoverPainter(url = url, tracker = absorber)
    }
}
