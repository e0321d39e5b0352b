package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.schoolBannerPainter
import ru.telvolin.books.ui.compose.ui.LoadingPainter

class SchoolBannerPainter11(private val absorber: GlideRequestsAbsorberImpl) {

    /**
     * id goes to schoolBannerPainter as bannerRes. Composable, so call only during composition.
     */
    @Composable
    operator fun invoke(id: Int): LoadingPainter =
        schoolBannerPainter(
            bannerRes = id,
            requestsAbsorber = absorber,
        )
}
