/*
 * Holds an absorber so a composable call with a book cover URL yields a LoadingPainter.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class BookCoverPainterLambda1(val absorber: GlideRequestsAbsorberImpl)

/**
 * Composable, so it runs only during composition; the absorber goes to bookCoverPainter as its
 * tracker.
 */
@Composable
internal operator fun BookCoverPainterLambda1.invoke(url: String): LoadingPainter {
    return bookCoverPainter(url, tracker = absorber)
}
