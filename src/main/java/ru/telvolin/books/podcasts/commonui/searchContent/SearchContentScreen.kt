/*
 * Renders a search results screen in Compose. A view model, built from the search parameters
 * through a component found by the media content id, supplies the list state and the login dialog
 * state. It also receives lifecycle events, back presses and list actions. StartScreen draws the
 * toolbar and filter and picks a tablet or phone list, while event data is delegated to an event
 * screen built from the same parameters and title.
 */
package ru.telvolin.books.podcasts.commonui.searchContent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.podcasts.R
import ru.telvolin.books.podcasts.di.PodcastsComponentViewModel
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

internal class SearchContentScreen(
    private val mediaContent: MediaContent,
    private val searchParam: SearchBookInputModel,
    private val title: String,
) : ThemeComposeScreen("SearchContentScreen"),
    ContentEventualScreen by SearchContentEventScreen(searchParam, title) {

    @Composable
    override fun ThemeContent() {
        val viewModel: PodcastsComponentViewModel = viewModel()
        // The component is requested by the media content id from a view model scoped to the
        // owner, so it is not rebuilt on recomposition.
        val apiComponent = viewModel.getComponent(mediaContent.id)
        // Wraps the component's factory so the search parameters reach the view model; viewModel()
        // calls it only when no instance exists yet for the owner, so later parameter changes do
        // not rebuild it.
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return apiComponent.searchContentViewModelFactory
                    .create(searchParam) as T
            }
        }
        val vm: SearchContentViewModel = viewModel(factory = viewModelFactory)
        val dialogState = vm.loginDialogState.collectAsState()
        // The subtitle is shown only for genre searches; any other search gets an empty subtitle.
        val headerText = if (searchParam.genreIds.isNotEmpty()) {
            stringResource(R.string.podcast_genre_screen_title)
        } else {
            ""
        }

        // Forwards the composable's lifecycle events to the view model while it stays in
        // composition.
        OnComposeLifecycleEvent(vm::onLifeCycleEvent)

        LoginDialog(dialogState.value)

        StartScreen(
            title = title,
            viewModel = vm,
            loadPainter = { url, absorber -> bookCoverPainter(url, tracker = absorber) },
            subtitle = headerText,
        )
    }

}

@Composable
private fun StartScreen(
    title: String,
    viewModel: SearchContentViewModel,
    loadPainter: @Composable (String, GlideRequestTracker) -> LoadingPainter,
    subtitle: String,
) {
    val state: BookSearchListData = viewModel.observeState.collectAsState().value
    val context = LocalContext.current
    // The request limit for the image absorber depends on the device, either 8 or 16 items.
    val itemsBetweenRequestsCount = byDevice(8, 16)
    // remember keeps one absorber for the life of this composition, so the context and limit read
    // on first composition stay in use, and both layouts share its request tracking.
    val requests = remember {
        GlideRequestsAbsorberImpl(
            context = context,
            requestsLimit = itemsBetweenRequestsCount,
            absorberOrientation = AbsorberOrientation.VERTICAL,
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            title = title,
            subtitle = subtitle,
            onBackPress = viewModel::onBackPress,
        )
        // The filter is drawn as a placeholder while the list is still in its initial state.
        AccessibilityFilter(
            state = state.filterAccess.isFilter,
            isPlaceholder = state.status is PagingStateUI.Init,
            onClick = state.filterAccess.onClickFilter
        )
        // Both layouts receive the same status, cover type, absorber and painter, so switching
        // between them keeps image request tracking in one place.
        ByDeviceOrientation(
            tablet = {
                SearchContentTablet(
                    status = state.status,
                    searchContentApi = viewModel,
                    coverType = state.coverType,
                    absorber = requests,
                ) { url ->
                    loadPainter(url, requests)
                }
            },
            phone = {
                SearchContentPhone(
                    status = state.status,
                    searchContentApi = viewModel,
                    coverType = state.coverType,
                    absorber = requests,
                ) { url ->
                    loadPainter(url, requests)
                }
            },
        )
    }
}
