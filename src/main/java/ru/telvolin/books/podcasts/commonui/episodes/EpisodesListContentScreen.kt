/*
 * Hosts the podcast episode list screen. It looks up the DI component for the excluded episode,
 * builds the list view model through that component, and wires the login dialog state and
 * lifecycle events to it. StartScreen then collects the view model's state and lays out a toolbar,
 * an accessibility filter and a phone or tablet list. All of them share one remembered Glide
 * request absorber, which is also handed to every cover painter. The view model itself serves as
 * the list's callback API for repeat, offline reading and paging.
 */
package ru.telvolin.books.podcasts.commonui.episodes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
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
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice

/**
 * The screen key embeds excludedEpisodeId, so screens for different episodes get different keys.
 */
class EpisodesListContentScreen(
    private val podcastId: Int,
    private val excludedEpisodeId: Int,
    private val title: String,
) : ThemeComposeScreen("EpisodeListContentScreen -$excludedEpisodeId") {

    @Composable
    override fun ThemeContent() {
        // The component is keyed by excludedEpisodeId, so the same episode gets the component
        // stored under that key.
        val component = viewModel<PodcastsComponentViewModel>()
            .getComponent(excludedEpisodeId)
        // viewModel() keeps the instance in the store owner, so the factory runs only when no
        // instance exists yet, not on every recomposition.
        val viewModel =
            viewModel<EpisodesListContentViewModel>(
                factory = object : ViewModelProvider.Factory {
                    // The cast is unchecked because the factory ignores modelClass and always
                    // builds the episode list view model.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        component.episodeListContentViewModelFactory.create(
                            podcastId,
                            excludedEpisodeId
                        ) as T
                }
            )
        val loginDialogState by viewModel.loginDialogState.collectAsState()
        // Forwards lifecycle events to the view model while this composable is in composition.
        OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)

        LoginDialog(loginDialogState)
        // The two-argument painter binds the cover URL to bookCoverPainter with the absorber as
        // its request tracker.
        StartScreen(title, viewModel) { url, absorbGlideController ->
            bookCoverPainter(url, tracker = absorbGlideController)
        }
    }
}

@Composable
internal fun StartScreen(
    title: String,
    viewModel: EpisodesListContentViewModel,
    loadPainter: @Composable (String, GlideRequestTracker) -> LoadingPainter
) {
    // The state is read anew each time the flow emits, so every child below redraws from the
    // latest snapshot.
    val state = viewModel
        .observeState
        .collectAsState()
        .value

    val context = LocalContext.current

    // The offset is 8 on phones and 16 on tablets and is handed to the absorber.
    val horizontalOffset = byDevice(phone = 8, tablet = 16)
    // The absorber is remembered so that recompositions reuse one instance for both the list
    // modifier and the painters.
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
            onBackPress = viewModel::onBackPress
        )

        // The filter is drawn as a placeholder only while the status is Init.
        AccessibilityFilter(
            isPlaceholder = state.status is PagingStateUI.Init,
            state = state.filterAccess.isFilter,
            onClick = state.filterAccess.onClickFilter
        )

        // Both layouts get the same arguments; each one adapts the two-argument painter to one
        // argument by binding the shared absorber.
        ByDeviceOrientation(
            tablet = {
                EpisodesListContentTablet(
                    status = state.status,
                    episodesListContentApi = viewModel,
                    coverType = state.coverType,
                    absorber = requestsProvider,
                    loadPainter = {
                        loadPainter(it, requestsProvider)
                    })
            },
            phone = {
                EpisodesListContentPhone(
                    status = state.status,
                    episodesListContentApi = viewModel,
                    coverType = state.coverType,
                    absorber = requestsProvider,
                    loadPainter = {
                        loadPainter(it, requestsProvider)
                    })
            }
        )

    }

}
