/*
 * Painter provider that ignores the given string and returns the same shared fakeLoadingPainter
 * for every input.
 */
package ru.telvolin.books.childmode.screens.feed

import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter

private object SkeletonPainterProvider : (String) -> LoadingPainter {
    override fun invoke(it: String): LoadingPainter {
        return fakeLoadingPainter
    }
}
