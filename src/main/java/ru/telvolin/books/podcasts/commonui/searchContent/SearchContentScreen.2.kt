package ru.telvolin.books.podcasts.commonui.searchContent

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
import ru.telvolin.books.podcasts.commonui.searchContent.state.SearchContentPhone
import ru.telvolin.books.podcasts.commonui.searchContent.state.SearchContentTablet
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice

@Composable
private fun StartScreen(
    title: String,
    viewModel: SearchContentViewModel,
    loadPainter: @Composable (String, GlideRequestTracker) -> LoadingPainter,
    subtitle: String,
) {
    // Reading the collected value recomposes this screen on every new state, so the toolbar,
    // filter and list always reflect the same snapshot.
    val state: BookSearchListData = viewModel.observeState.collectAsState().value
    val context = LocalContext.current
    val itemsBetweenRequestsCount = 8.byDevice(16)
    // Created once per composition with no keys, so the absorber keeps the first context and item
    // count even if either later changes.
    val requests = remember {
        GlideRequestsAbsorberImpl(
            context = context,
            itemsBetweenRequestsCount = itemsBetweenRequestsCount,
            orientation = AbsorberOrientation.VERTICAL,
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            title = title,
            subtitle = subtitle,
            showBackIcon = true,
            onBackIconClicked = viewModel::onBackPress,
        )
        // The filter is marked accessible only while the paging status is Init.
        AccessibilityFilter(
            filter = state.filterAccess.isFilter,
            accessibility = state.status is PagingStateUI.Init,
            onFilter = state.filterAccess.onClickFilter
        )
        // Both layouts get the same absorber and route every cover URL through loadPainter with
        // it, so all image requests share one tracker.
        ByDeviceOrientation(
            onTablet = {
                SearchContentTablet(
                    status = state.status,
                    viewModel = viewModel,
                    coverType = state.coverType,
                    requests = requests,
                ) { url ->
                    loadPainter(url, requests)
                }
            },
            onPhone = {
                SearchContentPhone(
                    status = state.status,
                    viewModel = viewModel,
                    coverType = state.coverType,
                    requests = requests,
                ) { url ->
                    loadPainter(url, requests)
                }
            },
        )
    }
}
