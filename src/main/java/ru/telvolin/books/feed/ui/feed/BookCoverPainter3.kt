/*
 * Turns a cover URL into a LoadingPainter through the shared bookCoverPainter helper.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class BookCoverPainter3(private val absorber: GlideRequestsAbsorberImpl) {

    /**
     * Composable only; every call reuses the constructor's absorber as the tracker.
     */
    @Composable
    operator fun invoke(url: String): LoadingPainter = bookCoverPainter(
        url,
        tracker = absorber
    )
}
