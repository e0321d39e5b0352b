/*
 * Holds one absorber and, when invoked during composition, passes it with the URL to
 * bookCoverPainter as the tracker.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class LoadedUiCoverPainter7(private val absorber: GlideRequestsAbsorberImpl) {
    @Composable
    operator fun invoke(url: String): LoadingPainter = bookCoverPainter(url, tracker = absorber)
}
