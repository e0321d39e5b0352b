/*
 * Shows the all-articles screen. The screen class obtains a view model and passes its collected
 * paging state to a composable. That composable draws a toolbar and then content chosen by
 * PagingState: a shimmer of placeholder rows while initialising, the real list once loaded, a
 * retry screen on error, and an error message when empty. User actions flow back to the view model
 * through AllArticleEvents.
 */
package ru.telvolin.books.article.articles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.article.di.ArticlesComponentViewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.article.ui.entity.ArticlesItemUi
import ru.telvolin.books.article.widgets.AllArticlesList
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.utils.ErrorScreen
import ru.telvolin.books.core.utils.ErrorScreenRepeat
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.ext.getContext

/**
 * Экран со списком всех медиа
 */
class AllArticlesScreen : ThemeComposeScreen("AllArticles"), EventualScreen by EventScreen("/media") {

    /**
     * Takes the Dagger component from ArticlesComponentViewModel. The anonymous factory ignores
     * modelClass and always returns the instance from allArticlesViewModelFactory, cast to T.
     */
    @Composable
    override fun ThemeContent() {
        val component = viewModel<ArticlesComponentViewModel>().component
        // Builds the view model through the Dagger-provided factory
        val allArticlesViewModel = viewModel<AllArticlesViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.allArticlesViewModelFactory.create() as T
            }
        )
        // collectAsState triggers a recomposition for each new paging state. The view model itself
        // is passed as the events handler, so its callbacks receive every user action.
        AllArticlesListWindow(state = allArticlesViewModel.pagingServiceFlow.collectAsState().value, events = allArticlesViewModel)
    }
}

/**
 * Holds no state of its own. The toolbar always shows the state's title and subtitle, whatever the
 * status, and the area below switches on status.
 */
@Composable
internal fun AllArticlesListWindow(
    modifier: Modifier = Modifier,
    state: AllArticlesState,
    events: AllArticleEvents
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            title = state.title,
            subtitle = state.subTitle,
            onBackPress = events::onBackPressed
        )

        when (val status = state.status) {
            is PagingState.Init -> AllArticlesShimmer()
            is PagingState.Loaded -> {
                val context = getContext()
                // Spacing is 4 on phones and 12 on tablets, and is handed to the absorber.
                val spacing = byDevice(phone = 4, tablet = 12)
                // remember has no keys, so one absorber survives recompositions. It keeps the
                // context and spacing from the first composition, even if they later change.
                val glideRequestsAbsorber = remember {
                    GlideRequestsAbsorberImpl(context, spacing, AbsorberOrientation.VERTICAL)
                }

                // The list modifier and every loadPainter call share the same absorber, so each
                // image request it makes is tracked in one place.
                AllArticlesList(
                    modifier = Modifier.absorbGlideRequests(glideRequestsAbsorber),
                    itemList = state.status.data,
                    loadMore = events::loadMore,
                    loadPainter = { url ->
                        fullUrlPainter(
                            url = url,
                            tracker = glideRequestsAbsorber,
                            errorIcon = R.drawable.ui_ic_substrate
                        )
                    }
                )

                // A Loaded state can carry an error, which is reported while the list stays
                // visible. It is reported once for each distinct error value, not on every
                // recomposition.
                state.status.error?.let { LaunchedEffect(it) { events.onError(it) } }
            }
            is PagingState.Error -> {
                // Retrying only calls onRepeatClick. The view model decides how loading restarts.
                ErrorScreenRepeat(
                    networkErrorType = state.status.error.toErrorType(),
                    onClickRepeat = events::onRepeatClick
                )
            }
            // An empty result shows a centred error screen with the UNKNOWN type and no retry
            // action.
            PagingState.Empty -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    ErrorScreen(
                        networkErrorType = NetworkErrorType.UNKNOWN()
                    )
                }
            }
            else -> {}
        }
    }
}

/**
 * Renders 15 blank items with isPlaceHolder set, giving a loading skeleton before any data
 * arrives.
 */
@Composable
private fun AllArticlesShimmer() {
    val data = List(15) { ArticlesItemUi("", "", null) }
    AllArticlesList(itemList = data, isPlaceHolder = true)
}
