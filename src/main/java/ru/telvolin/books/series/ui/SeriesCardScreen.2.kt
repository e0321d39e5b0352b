package ru.telvolin.books.series.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.series.R
import ru.telvolin.books.series.ui.state.SeriesListPhone
import ru.telvolin.books.series.ui.state.SeriesListTablet
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice

@Composable
internal fun StartScreen(
    title: String,
    viewModel: SeriesViewModel,
    loadPainter: @Composable (
        path: String,
        tracker: GlideRequestTracker
    ) -> LoadingPainter
) {
    val state = viewModel.observeState.collectAsState()
    // Read once so the toolbar, filter and list all render from the same state snapshot.
    val observeState = state.value
    val context = LocalContext.current
    val maxWidth = byDevice(phone = 8, tablet = 18).toInt()
    // Created once per composition because remember has no keys, so later changes to context or
    // maxWidth are not picked up. The same absorber feeds both list layouts and every loadPainter
    // call.
    val requestsAbsorber = remember {
        GlideRequestsAbsorberImpl(
            viewContext = context,
            maxWidth = maxWidth,
            orientation = AbsorberOrientation.MIXED
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The visible toolbar text is the passed title, while this fixed string serves as its
        // accessibility description.
        val screenTitle = stringResource(id = R.string.card_series_screen_title)
        Toolbar(
            title = title,
            contentDescription = screenTitle,
            showBackButton = true,
            onBackPressed = viewModel::onBackPress,
        )

        // The filter can be tapped only while the paging status is Init; every other status leaves
        // it disabled.
        AccessibilityFilter(isEnabled = observeState.status is PagingStateUI.Init,
            isSelected = observeState.filterAccess.isFilter,
            onFilterClick = observeState.filterAccess.onClickFilter)

        ByDeviceOrientation(
            tablet = {
                SeriesListTablet(
                    viewState = observeState.status,
                    actionListener = viewModel,
                    coverType = observeState.coverType,
                    loadPainter = { loadPainter(it, requestsAbsorber) },
                    requestsAbsorber = requestsAbsorber
                )
            },
            phone = {
                SeriesListPhone(
                    viewState = observeState.status,
                    actionListener = viewModel,
                    coverType = observeState.coverType,
                    loadPainter = { loadPainter(it, requestsAbsorber) },
                    requestsAbsorber = requestsAbsorber
                )
            }
        )
    }
}
