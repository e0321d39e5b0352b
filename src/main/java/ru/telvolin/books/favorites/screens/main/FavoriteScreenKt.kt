/*
 * Renders the favorites window. It collects the view model's state flows as Compose state and
 * calls the view model's launch hook on the launch lifecycle event. The content sits inside a
 * collapsing toolbar with swipe-to-refresh. Every collected value goes into one state composable,
 * together with the view model acting as both the favorites API and the content action sheet API,
 * so any emission recomposes that content.
 */
package ru.telvolin.books.favorites.screens.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.core.utils.hasInternet
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.compose.common.swiperefresh.TextCollapsingToolbarWithSwipeRefresh
import ru.telvolin.books.ui.ext.getContext

@Composable
internal fun FavoriteWindow(
    viewModel: FavoriteViewModel,
) {
    // No-argument collectAsState works on StateFlow, so each value starts from the flow's current
    // value instead of a placeholder.
    val loginState by viewModel.loginState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val readAndListenWidgetData by viewModel.readAndListenWidgetState.collectAsState()
    val wishCollectionWidgetData by viewModel.wishBooksDataState.collectAsState()
    val purchasedBooksWidgetData by viewModel.purchasedWidgetDataState.collectAsState()
    val doneBookWidgetData by viewModel.doneWidgetDataState.collectAsState()
    val statisticWidgetData by viewModel.statisticWidgetDataState.collectAsState()
    val contentDialogState by viewModel.contentDialogState.collectAsState()
    val ownWidgetData by viewModel.ownWidgetDataState.collectAsState()
    val offlineWidgetData by viewModel.offlineWidgetDataState.collectAsState()
    val isSchoolEnabled by viewModel.isSchoolEnabled.collectAsState()
    val personCount by viewModel.wishPersonsCount.collectAsState()
    val quoteCount by viewModel.quoteCount.collectAsState()
    val collectionCount by viewModel.wishCollectionsCount.collectAsState()

    OnComposeLifecycleEvent {
        when (it) {
            // Other lifecycle events are deliberately ignored.
            LifecycleEvent.ON_LAUNCH -> viewModel.onLaunch()
            else -> {}
        }
    }
    TextCollapsingToolbarWithSwipeRefresh(
        title = stringResource(R.string.favorite_toolbar_title),
        isRefreshing = isRefreshing,
        onRefresh = { viewModel.updateAll() }
    ) {
        FavoriteScreenState(
            hasInternet = getContext().hasInternet(),
            loginState = loginState,
            wishWidgetData = wishCollectionWidgetData,
            purchasedWidgetData = purchasedBooksWidgetData,
            readAndListenWidgetData = readAndListenWidgetData,
            doneWidgetData = doneBookWidgetData,
            favoriteQuotesCount = quoteCount,
            statisticWidgetData = statisticWidgetData,
            contentDialogState = contentDialogState,
            offlineWidgetData = offlineWidgetData,
            ownWidgetData = ownWidgetData,
            isSchoolEnabled = isSchoolEnabled,
            favoritePersonsCount = personCount,
            favoriteCompilationsCount = collectionCount,
            favoriteApi = viewModel,
            contentActionSheetApi = viewModel,
        )
    }
}
