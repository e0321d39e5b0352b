package ru.telvolin.books.favorites.screens.list.done

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.telvolin.books.bottomsheets.actions.DoneContentDialog
import ru.telvolin.books.bottomsheets.sort.content.type.SortWithContentTypeBottomSheet
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel

class DoneFavorite : ThemeComposeScreen("DoneFavorite"), ChainEventualScreen by SubsectionEvent(
    path = "/zakonchennye",
) {

    @Composable
    override fun ThemeContent() {
        val parentViewModel: FavoriteComponentViewModel = viewModel()
        val component = parentViewModel.component
        // The factory ignores modelClass and always builds DoneViewModel from the component;
        // viewModel() caches it per owner, so create runs once.
        val vm: DoneViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // The cast holds only because DoneViewModel is the requested type.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.doneViewModelFactory.create() as T
            },
        )
        DoneWindow(vm)

        // Collected states let the dialogs recompose when the view model opens or closes them.
        val sortDialogState by vm.sortDialogState.collectAsState()
        val contentDialogState by vm.contentDialogState.collectAsState()
        DoneContentDialog(contentDialogState, vm, vm::closeDialog)

        SortWithContentTypeBottomSheet(sortDialogState, vm::closeSortDialog)
    }
}
