/*
 * Compose screen for top genres: it gets the genres Dagger component from a ViewModel, has it
 * build TopGenresViewModel, and draws that model's state and refresh flag in a tablet or phone
 * layout. Both flows are collected as Compose state, so each emission recomposes, and the view
 * model is passed down as the TopGenreApi receiving user actions.
 */
package ru.telvolin.books.genres

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.genres.di.Top10GenresComponentViewModel
import ru.telvolin.books.genres.window.TopGenreState
import ru.telvolin.books.genres.window.tablet.TopGenreStateTablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation

class TopGenresScreen : ThemeComposeScreen("TopGenresScreen") {

    @Composable
    override fun ThemeContent() {
        // Retained ViewModel keeps one component across recompositions and configuration changes.
        val component = viewModel<Top10GenresComponentViewModel>().component

        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel = viewModel<TopGenresViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = object : ViewModelProvider.Factory {
                // Ignores modelClass and returns the component-built model; the unchecked cast
                // holds since this factory only serves TopGenresViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.top10GenresViewModelFactory()
                        .create() as T
                }
            },
        )

        val state = viewModel.uiStateFlow.collectAsState().value
        val isRefresh by viewModel.observeRefresh().collectAsState()

        ByDeviceOrientation(
            tablet = {
                TopGenreStateTablet(
                    state = state,
                    isRefresh = isRefresh,
                    topGenreApi = viewModel,
                )
            },
            phone = {
                TopGenreState(
                    state = state,
                    isRefresh = isRefresh,
                    topGenreApi = viewModel,
                )
            },
        )
    }
}
