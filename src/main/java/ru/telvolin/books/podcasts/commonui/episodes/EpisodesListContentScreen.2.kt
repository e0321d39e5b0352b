package ru.telvolin.books.podcasts.commonui.episodes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice

@Composable
fun StartScreen(
    title: String,
    viewModel: EpisodesListContentViewModel,
    loadPainter: @Composable (String, GlideRequestTracker) -> LoadingPainter
) {
    // Reading value here recomposes the screen on every new state.
    val state = viewModel
        .observeState
        .collectAsState()
        .value

    val context = LocalContext.current

    val horizontalOffset = byDevice(phone = 8, tablet = 16)
    // Built once per composition with no keys, so the context and offset from the first
    // composition stay in use even if a later pass computes a different offset.
    val requestsProvider = remember {
        GlideRequestsAbsorberImpl(
            context,
            horizontalOffset,
            AbsorberOrientation.VERTICAL
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = title,
            showBackButton = true,
            onBackPressed = viewModel::onBackPress
        )

        // The filter is shown only while the paging status is Init.
        AccessibilityFilter(
            visible = state.status is PagingStateUI.Init,
            filter = state.filterAccess.isFilter(),
            onClickFilter = state.filterAccess.onClickFilter
        )

        // Both branches pass the same requestsProvider to the list and to loadPainter, so image
        // requests from either layout share one tracker.
        ByDeviceOrientation(
            portrait = {
                EpisodesListContentTablet(
                    status = state.status,
                    itemAction = viewModel,
                    coverType = state.coverType,
                    requestsProvider = requestsProvider,
                    loadPainter = {
                        loadPainter(it, requestsProvider)
                    })
            },
            landscape = {
                EpisodesListContentPhone(
                    status = state.status,
                    itemAction = viewModel,
                    coverType = state.coverType,
                    requestsProvider = requestsProvider,
                    loadPainter = {
                        loadPainter(it, requestsProvider)
                    })
            }
        )

    }

}
