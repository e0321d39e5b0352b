package ru.telvolin.books.favorites.screens.list.readandlisten

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ReadFavoriteContentDialog
import ru.telvolin.books.bottomsheets.sort.content.type.ReadSortWithContentTypeBottomSheet
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel

class ReadAndListenFavorite : ThemeComposeScreen("ReadAndListen"), ChainEventualScreen by SubsectionEvent("/chitayu_i_slushayu") {

    @Composable
    override fun ThemeContent() {
        val component = viewModel<FavoriteComponentViewModel>().component
        // The factory runs only when no ReadAndListenViewModel is stored yet for this owner.
        // Recompositions get the existing instance.
        val readAndListenViewModel = viewModel<ReadAndListenViewModel>(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The unchecked cast ignores modelClass. It holds only because this factory is
                    // only asked for ReadAndListenViewModel.
                    return component.readAndListenViewModelFactory.create() as T
                }
            },
        )
        ReadAndListenWindow(readAndListenViewModel)

        // Both sheets are driven by view-model state, so dismissing them goes back through
        // closeDialog and closeSortDialog.
        val sortState by readAndListenViewModel.sortDialogState.collectAsState()
        val contentTypeDialogState by readAndListenViewModel.contentDialogState.collectAsState()
        ReadFavoriteContentDialog(
            state = contentTypeDialogState,
            viewModel = readAndListenViewModel,
            dismissBottomSheet = readAndListenViewModel::closeDialog,
        )
        ReadSortWithContentTypeBottomSheet(state = sortState, dismissSheet = readAndListenViewModel::closeSortDialog)
    }
}
