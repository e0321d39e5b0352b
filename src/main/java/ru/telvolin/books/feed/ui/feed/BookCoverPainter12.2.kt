package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.ui.compose.ui.LoadingPainter

class BookCoverPainter12(private val absorber: GlideRequestsAbsorberImpl) {

    /**
     * Composable, so call only during composition. Every cover requested through this instance
     * shares one absorber.
     */
    @Composable
    operator fun invoke(url: String): LoadingPainter =
        bookCoverPainter(
            bookCoverUrl = url,
            requestsAbsorber = absorber,
        )
}
