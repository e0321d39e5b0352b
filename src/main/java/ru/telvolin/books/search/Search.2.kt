package ru.telvolin.books.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.search.entity.UiState
import ru.telvolin.books.search.state.EmptySearchWindow
import ru.telvolin.books.search.state.MainSearchWindow
import ru.telvolin.books.search.state.ResultSearchWindow
import ru.telvolin.books.search.state.tablet.MainSearchWindowTablet
import ru.telvolin.books.search.state.tablet.ResultSearchWindowTablet
import ru.telvolin.books.search.widget.result.AvailabilitySwitcherWidget
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.FilterEmptyScreenPhone
import ru.telvolin.books.ui.compose.common.error.tablet.FilterEmptyScreenTablet
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.removeTapGestures
import ru.telvolin.books.ui.ext.evaluateWidth

private val horizontalPadding = 40.dp

/**
 * Picks one screen per UiState subtype and, via ByDeviceOrientation, a tablet or phone layout for
 * it; any subtype not listed renders nothing.
 */
@Composable
private fun UiState(
    absorber: GlideRequestsAbsorber,
    uiState: UiState,
    viewModel: SearchViewModel,
    onCoverShow: @Composable (String, GlideRequestsAbsorber) -> LoadingPainter,
) {
    // All three flows are collected whatever the current state, so any emission recomposes this
    // function even when the active branch does not read it.
    val badges by viewModel.badgeState.collectAsState()
    val topGenreSearchState by viewModel.topGenreState.collectAsState()
    val checkedState by viewModel.uiSwitchState.collectAsState()
    // Width is computed here, once per composition, even though only the tablet switcher in the
    // filtered empty state uses it.
    val screenWidth = evaluateWidth(LocalConfiguration.current, 40.dp)
    when (uiState) {
        is UiState.StartSearchState -> {
            ByDeviceOrientation(
                tabletCompatible = {
                    MainSearchWindowTablet(
                        badges = badges,
                        topGenreSearchState = topGenreSearchState,
                        viewModel = viewModel,
                    )
                },
                default = {
                    MainSearchWindow(
                        badges = badges,
                        topGenreSearchState = topGenreSearchState,
                        viewModel = viewModel,
                    )
                },
            )
        }
        is UiState.Error -> {
            // The scroll state is remembered, so the offset survives recomposition; the scroll
            // lets the error screen move when it is taller than the viewport.
            val modifier = Modifier.verticalScroll(rememberScrollState())
            ErrorScreenRepeatWithOffline(
                modifier = modifier,
                errorType = uiState.networkErrorType,
                onReadOfflineAction = viewModel::onReadOfflineClick,
                onRepeatAction = viewModel::onRepeatClick,
            )
        }
        is UiState.Empty -> {
            // With the availability filter off, an empty result shows the not-found texts and the
            // recommended list; with it on, the switcher stays on screen so the filter can be
            // toggled again from the empty state.
            if (!checkedState) {
                EmptySearchWindow(
                    header = stringResource(id = R.string.search_not_found_title),
                    message = stringResource(id = R.string.search_not_found_message),
                    recommendedListTitle = stringResource(id = R.string.search_not_found_recommended_list),
                    recommendedBooksList = uiState.recommendedList,
                )
            } else {
                ByDeviceOrientation(
                    tabletCompatible = {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The tablet strip is 24dp high, the phone strip 30dp; both use the
                            // primary background colour.
                            Spacer(
                                modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(LibraryTheme.colors.backgroundPrimary)
                                    .height(24.dp)
                                    .removeTapGestures(),
                            )
                            // Only the tablet switcher gets offsetWidth; the phone call below
                            // leaves it at the widget's default.
                            AvailabilitySwitcherWidget(
                                offsetWidth = screenWidth,
                                offlineAndOnlineChecked = checkedState,
                                onClick = viewModel::onAvailabilityClick,
                            )
                            FilterEmptyScreenTablet()
                        }
                    },
                    default = {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(
                                modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(LibraryTheme.colors.backgroundPrimary)
                                    .height(30.dp)
                                    .removeTapGestures(),
                            )
                            AvailabilitySwitcherWidget(
                                offlineAndOnlineChecked = checkedState,
                                onClick = viewModel::onAvailabilityClick,
                            )
                            FilterEmptyScreenPhone()
                        }
                    },
                )
            }
        }
        is UiState.ResultQuerySearchState -> {
            // Both layouts receive the same absorber and cover loader, so cover requests go
            // through the caller's absorber either way.
            ByDeviceOrientation(
                tabletCompatible = {
                    ResultSearchWindowTablet(
                        absorber = absorber,
                        resultSearchState = uiState,
                        onCoverShow = onCoverShow,
                        viewModel = viewModel,
                    )
                },
                default = {
                    ResultSearchWindow(
                        absorber = absorber,
                        resultSearchState = uiState,
                        onCoverShow = onCoverShow,
                        viewModel = viewModel,
                    )
                },
            )
        }
        else -> {}
    }
}
