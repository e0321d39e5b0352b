/*
 * Turns a cover URL into a LoadingPainter during composition by calling bookCoverPainter, with the
 * absorber given at construction passed as the tracker each time.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class BookCoverPainterSecondLoader(
    private val absorber: GlideRequestsAbsorberImpl,
) : @Composable (String) -> LoadingPainter {
    @Composable
    override fun invoke(url: String): LoadingPainter {
        return bookCoverPainter(url = url, tracker = absorber)
    }
}
