package ru.telvolin.books.favorites.screens.list.authors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.sort.SortAuthorBottomSheet
import ru.telvolin.books.bottomsheets.sort.SortAuthorBottomSheetData
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel

/**
 * Favorite persons screen; navigation events for it are reported under the "/izbrannye_persony"
 * subsection.
 */
internal class WishPersonsFavorite : ThemeComposeScreen("WishPersonsFavorite"),
    ChainEventualScreen by SubsectionEvent("/izbrannye_persony") {

    @Composable
    override fun ThemeContent() {
        // The shared view model only holds the component whose factory builds the screen's own
        // view model.
        val viewModel = viewModel<FavoriteComponentViewModel>()
        val component = viewModel.component
        // Composing outside a ViewModelStoreOwner fails fast here instead of creating an unscoped
        // view model.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The factory ignores modelClass and always builds a WishPersonsViewModel, so the
        // unchecked cast holds only for this request type.
        val wishPersonsViewModel: WishPersonsViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = component.wishPersonsViewModelFactory.create() as T
            }
        )
        val state: BottomSheetState<SortAuthorBottomSheetData> by wishPersonsViewModel.sortDialogState.collectAsState()
        WishPersonsScreen(viewModel = wishPersonsViewModel)
        // The sheet reads the same view model's state, so closing it resets that state to Hidden.
        SortAuthorBottomSheet(
            state = state,
            closeBottomSheet = wishPersonsViewModel::closeSortDialog
        )
    }
}
