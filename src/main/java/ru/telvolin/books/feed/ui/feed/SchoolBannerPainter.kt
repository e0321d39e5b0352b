/*
 * Turns a drawable resource id, not a URL, into a LoadingPainter via schoolBannerPainter.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.schoolBannerPainter
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class SchoolBannerPainter(private val absorber: GlideRequestsAbsorberImpl) {

    /**
     * Composable only; the absorber given at construction is the tracker for every call.
     */
    @Composable
    operator fun invoke(resId: Int): LoadingPainter = schoolBannerPainter(
        resId,
        tracker = absorber
    )
}
