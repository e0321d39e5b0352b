/*
 * Shows the feed for one top genre and the skeleton and system bar colour helpers used around it.
 * The screen gets a DI component from a shared view model, uses its factory to build the genre
 * view model with the genre id, and collects three flows from it: paging state, refresh flag and
 * login dialog state. Compose lifecycle events are forwarded to the view model with the negated
 * tablet flag. The screen shows the login dialog and then hands the same state to either the
 * tablet or the phone paging layout.
 */
package ru.telvolin.books.feed.ui.feed.genre

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.feed.di.FeedComponentViewModel
import ru.telvolin.books.feed.ui.feed.genre.state.PagingStateUI
import ru.telvolin.books.feed.ui.feed.genre.state.PagingStateUITablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.ext.isTablet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.feed.entity.TopGenreFeedItemData
import ru.telvolin.books.ui.compose.carousel.horizontal.HorizontalCarousel
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity

/**
 * The screen name and the event path both include topGenreId, so each genre gets its own screen
 * key and its own event route.
 */
internal class TopGenreFeedScreen(
    private val topGenreId: Int,
) : ThemeComposeScreen(
    "TopGenreFeedScreen-$topGenreId"
), EventualScreen by EventScreen("/collection/genre/$topGenreId") {

    @Composable
    override fun ThemeContent() {
        // This view model only carries the DI component, whose factory builds the genre view model
        // below.
        val feedComponentViewModel: FeedComponentViewModel = viewModel()
        val component = feedComponentViewModel.component

        // The view model is built by the Dagger factory for the chosen genre
        val topGenreFeedViewModel: TopGenreFeedViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns the genre view model, so the
                // cast holds only while this factory is requested as TopGenreFeedViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val factory = component.topGenreFeedViewModelFactory
                    // topGenreId is captured from the screen. viewModel() calls this factory only
                    // when its store has no instance for the key yet, and later compositions reuse
                    // that instance.
                    val viewModel = factory.create(topGenreId)
                    return viewModel as T
                }
            }
        )

        // Each collected flow recomposes this function when it emits, and the new values reach the
        // dialog and layouts below.
        val pagingState by topGenreFeedViewModel.pagingServiceFlow.collectAsState()
        val isRefreshing by topGenreFeedViewModel.isRefreshingFlow.collectAsState()
        val isTablet = isTablet()
        val loginDialogState by topGenreFeedViewModel.loginDialogState.collectAsState()

        OnComposeLifecycleEvent {
            when (it) {
                // The view model gets the negated tablet flag, so on a phone isTablet() is false
                // and it receives onLaunch(true). onDispose gets the same value.
                LifecycleEvent.ON_LAUNCH -> topGenreFeedViewModel.onLaunch(!isTablet)
                LifecycleEvent.ON_DISPOSE -> topGenreFeedViewModel.onDispose(!isTablet)
                else -> Unit
            }
        }

        // The dialog is composed on every pass with the current state.
        LoginDialog(loginDialogState)

        ByDeviceOrientation(
            {
                // The first lambda gets the tablet layout and the second the phone layout. Both
                // get the same state and the view model.
                PagingStateUITablet(pagingState, isRefreshing, topGenreFeedViewModel)
            },
            {
                PagingStateUI(pagingState, isRefreshing, topGenreFeedViewModel)
            }
        )
    }
}

/**
 * Loading skeleton: a scrollable column of four placeholder carousels, each holding ten
 * placeholder cards, separated by fixed spacers.
 */
@Composable
fun SkeletonWidget() {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(36.dp))

        HorizontalCarousel(
            horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Placeholder(
                MutableList(10) { ContentCardHorizontalUIEntity.Placeholder() }
            )
        )

        Spacer(modifier = Modifier.height(40.dp))

        HorizontalCarousel(
            horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Placeholder(
                MutableList(10) { ContentCardHorizontalUIEntity.Placeholder() }
            )
        )

        Spacer(modifier = Modifier.height(40.dp))

        HorizontalCarousel(
            horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Placeholder(
                MutableList(10) { ContentCardHorizontalUIEntity.Placeholder(ContentTypeUIEntity.AUDIO) }
            )
        )

        Spacer(modifier = Modifier.height(40.dp))

        HorizontalCarousel(
            horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Placeholder(
                MutableList(10) { ContentCardHorizontalUIEntity.Placeholder() }
            )
        )

        Spacer(modifier = Modifier.height(42.dp))
    }
}

/**
 * Loaded or empty data uses the given color.
 * Error and initial states use Color.Unspecified
 */
@Composable
internal fun PagingState<List<TopGenreFeedItemData>>.toSystemBarBackground(color: Color): Color {
    // Keyed on the paging state and the color, so the color is recomputed when either changes, not
    // on every recomposition.
    return remember(this, color) {
        // Empty is matched as a single value, while the other states are matched by type. For
        // example, a Loaded state with Color.White passed in yields Color.White.
        when (this) {
            is PagingState.Error,
            is PagingState.Init -> Color.Unspecified

            is PagingState.Loaded,
            PagingState.Empty -> color
        }
    }
}
