package ru.telvolin.books.multicard.ui.searchContent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.multicard.ui.searchContent.state.SearchContentPhone
import ru.telvolin.books.multicard.ui.searchContent.state.SearchContentTablet
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice

@Composable
internal fun StartScreen(
    title: String,
    viewModel: SearchContentViewModel,
    loadPainter: @Composable (url: String, tracker: GlideRequestTracker) -> LoadingPainter,
    subtitle: String,
) {
    // Reading value here makes every new state recompose the whole screen.
    val state = viewModel.observeState.collectAsState().value
    val context = LocalContext.current
    val preloadCount = byDevice(8, 16)
    // Remembered without keys, so one absorber lives for the whole composition and keeps the
    // context and preload count it was built with. Later changes to either do not rebuild it.
    val absorber = remember {
        GlideRequestsAbsorberImpl(context, preloadCount, AbsorberOrientation.VERTICAL)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            title = title,
            subtitle = subtitle,
            onBackPress = viewModel::onBackPress,
            loading = true,
        )

        // The filter shows only while the paging status is Init.
        AccessibilityFilter(
            isVisible = state.status is PagingStateUI.Init,
            filter = state.filterAccess.isFilter,
            onClickFilter = state.filterAccess.onClickFilter,
        )

        // First content is shown on tablets, second on phones
        ByDeviceOrientation(
            {
                // Each layout gets the same absorber twice: as its own absorber and, through this
                // lambda, as the tracker for every cover load. Loading and preloading therefore
                // share one instance.
                SearchContentTablet(
                    state = state.status,
                    viewModel = viewModel,
                    coverType = state.coverType,
                    absorber = absorber,
                    loadPainter = { bookUrl -> loadPainter(bookUrl, absorber) },
                )
            },
            {
                SearchContentPhone(
                    state = state.status,
                    viewModel = viewModel,
                    coverType = state.coverType,
                    absorber = absorber,
                    loadPainter = { bookUrl -> loadPainter(bookUrl, absorber) },
                )
            },
        )
    }
}
