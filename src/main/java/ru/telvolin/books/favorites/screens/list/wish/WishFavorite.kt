package ru.telvolin.books.favorites.screens.list.wish

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.bottomsheets.sort.content.type.WishSortWithContentTypeBottomSheet
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel

class WishFavorite : ThemeComposeScreen("WishFavorite"), ChainEventualScreen by SubsectionEvent("/otlozhennoe") {

    @Composable
    override fun ThemeContent() {
        val componentViewModel = viewModel<FavoriteComponentViewModel>()
        val component = componentViewModel.component
        // The factory ignores modelClass and returns whatever the component builds, so the
        // unchecked cast holds only while this call requests WishListViewModel. viewModel() calls
        // the factory only when the store has no instance yet.
        val viewModelWish = viewModel<WishListViewModel>(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return component.wishViewModelFactory.create() as T
                }
            }
        )

        WishWindow(wishViewModel = viewModelWish)

        val contentDialog by viewModelWish.contentDialogState.collectAsState()
        val stateSortDialog by viewModelWish.sortDialogState.collectAsState()

        // The view model owns the dialog state and also receives the chosen action.
        ContentDialog(
            item = contentDialog,
            onActionResult = viewModelWish,
            onCancel = viewModelWish::closeDialog
        )

        WishSortWithContentTypeBottomSheet(
            state = stateSortDialog,
            onClose = viewModelWish::closeSortDialog
        )
    }
}
