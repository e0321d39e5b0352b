/*
 * Binds bookCoverPainter to one absorber, passed as its tracker, so composable code turns a cover
 * URL into a LoadingPainter.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class LoadedUiCoverPainter4(private val absorber: GlideRequestsAbsorberImpl) {
    @Composable
    operator fun invoke(url: String): LoadingPainter = bookCoverPainter(url, tracker = absorber)
}
