package ru.telvolin.books.favorites.screens.list.collections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.sort.SortCollectionBottomSheet
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel

internal class WishCollectionsFavorite : ThemeComposeScreen("WishCollectionsFavorite"), ChainEventualScreen by
SubsectionEvent("/izbrannye_podborki") {

    @Composable
    override fun ThemeContent() {

        val component = viewModel<FavoriteComponentViewModel>().component
        // The factory runs only when the current ViewModelStore has no instance; recompositions
        // get the retained view model.
        val viewModel = viewModel<WishCollectionsViewModel>(
            factory = object : ViewModelProvider.Factory {
                // modelClass is ignored; the unchecked cast holds only for the class requested
                // above.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val viewModel = component.wishCollectionsViewModelFactory.create()

                    @Suppress("UNCHECKED_CAST")
                    return viewModel as T
                }
            }
        )
        // Collected state recomposes this screen whenever the sort dialog state changes.
        val sortDialogSheetValue = viewModel.sortDialogState.collectAsState()
        WishCollectionsScreen(
            viewModel = viewModel
        )
        SortCollectionBottomSheet(
            sortDialogSheetValue.value,
            onDismiss = {
                viewModel.closeSortDialog()
            }
        )
    }
}
