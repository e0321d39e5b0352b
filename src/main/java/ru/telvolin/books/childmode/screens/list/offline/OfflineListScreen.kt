package ru.telvolin.books.childmode.screens.list.offline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.OfflineContentDialog
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.RemoveContentDialog

class OfflineListScreen : ThemeComposeScreen("OfflineListScreen"),
    EventualScreen by EventScreen("/detskiy_rezhim/dostupnye_oflain") {

    @Composable
    override fun ThemeContent() {
        // Uses the default owner; its component provides the factory for the child view model.
        val parentVm = viewModel<ChildComponentViewModel>()
        // Throws IllegalStateException with this message when no owner is in the composition.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // ViewModelProvider returns the existing instance for this owner and class, so the factory
        // runs only on first creation and the instance survives recomposition.
        val viewModel = viewModel(
            modelClass = OfflineListViewModel::class.java,
            viewModelStoreOwner = owner,
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds the offline list view model.
                // The cast holds only because modelClass above is OfflineListViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    parentVm.component.offlineListViewModelFactory.create() as T
            }
        )
        val entities = viewModel.loadedBooksUiEntityState.collectAsState().value
        val loginState = viewModel.loginState.collectAsState().value
        val removeDialogState = viewModel.removeDialogState.collectAsState().value
        val contentDialogState = viewModel.contentDialogState.collectAsState().value

        OfflineListWindow(
            loginState = loginState,
            loadedBooksUiEntity = entities,
            onBackClicked = viewModel::back,
            goToMainScreen = viewModel::goToMain
        )
        OfflineContentDialog(
            state = contentDialogState,
            actionsConsumer = viewModel,
            onDismiss = viewModel::closeContentDialog
        )
        // The remove dialog is shown only in the Visible state, and onDelete uses the content held
        // by that state.
        when (removeDialogState) {
            is RemoveDialogState.Visible -> {
                RemoveContentDialog(
                    descriptionText = UiText.ResourceText(R.string.delete_from_child_offline_description),
                    onDelete = { viewModel.removeContentFromOffline(removeDialogState.content) },
                    onDismiss = viewModel::closeRemoveDialog
                )
            }
            else -> {}
        }
    }
}
