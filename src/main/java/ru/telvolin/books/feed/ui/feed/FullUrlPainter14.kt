package ru.telvolin.books.feed.ui.feed

import androidx.compose.runtime.Composable
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.ui.LoadingPainter

internal class FullUrlPainter14(private val absorber: GlideRequestsAbsorberImpl) {

    /**
     * errorImageRes comes from ru.telvolin.books.ui.R, the ui module's resources, not this feature's
     * own R class.
     */
    @Composable
    operator fun invoke(url: String): LoadingPainter = fullUrlPainter(
        url,
        tracker = absorber,
        errorIcon = R.drawable.ui_ic_substrate
    )
}
