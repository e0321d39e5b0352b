/*
 * Builds a composable loading painter from a full image URL. The Glide absorber is its request
 * tracker, and the substrate drawable is the error icon.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.ui.LoadingPainter

class SubstratePainter14(private val absorber: GlideRequestsAbsorberImpl) {

    /**
     * Every call uses the same absorber and error icon, so only the URL differs from one painter
     * to the next.
     */
    @Composable
    operator fun invoke(url: String): LoadingPainter =
        fullUrlPainter(
            url = url,
            tracker = absorber,
            errorIcon = R.drawable.ui_ic_substrate,
        )
}
