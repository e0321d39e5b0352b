package ru.telvolin.books.favorites.screens.list.purchased

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.bottomsheets.sort.content.type.SortWithContentTypeBottomSheet
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel

public class PurchasedFavorite : ThemeComposeScreen("PurchasedFavorite"),
    ChainEventualScreen by SubsectionEvent("/kuplennye") {

  @Composable
  public override fun ThemeContent() {
    val component = viewModel<FavoriteComponentViewModel>().component
    // The purchased list view model is built through the favorites Dagger component
    val viewModel = viewModel<PurchasedViewModel>(factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and the purchased view model is always built. The
                // unchecked cast holds only because this factory serves PurchasedViewModel alone.
                val viewModel = component.purchaseViewModelFactory.create() as T
                return viewModel
            }
        },)
    PurchasedWindow(viewModel)
    // Collecting both dialog states here recomposes the screen whenever a dialog opens or closes.
    val contentState = viewModel.contentDialogState.collectAsState()
    val sortState = viewModel.sortDialogState.collectAsState()
    ContentDialog(
        data = contentState.value,
        actionHandler = viewModel,
        close = viewModel::closeDialog
    )
    SortWithContentTypeBottomSheet(
        data = sortState.value,
        close = viewModel::closeSortDialog,
    )
  }
}
