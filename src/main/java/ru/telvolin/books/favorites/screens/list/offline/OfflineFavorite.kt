package ru.telvolin.books.favorites.screens.list.offline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.OfflineContentDialog
import ru.telvolin.books.bottomsheets.sort.content.type.OfflineSortWithContentTypeBottomSheet
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.dagger.daggerViewModel
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.RemoveContentDialog

class OfflineFavorite : ThemeComposeScreen(compositeScreenName = "OfflineFavorite"),
    ChainEventualScreen by SubsectionEvent(section = "/offline") {

    @Composable
    override fun ThemeContent() {
        // Obtained through viewModel, so the component is shared by the ViewModelStoreOwner and
        // outlives recomposition.
        val component = viewModel<FavoriteComponentViewModel>().component
        val offlineViewModel = daggerViewModel<OfflineViewModel> {
            component.offlineViewModelFactory.create()
        }

        // Each collected state recomposes this content when its dialog state changes.
        val removeState = offlineViewModel.removeDialogState.collectAsState()
        val contentState = offlineViewModel.contentDialogState.collectAsState()
        val sortState = offlineViewModel.sortDialogState.collectAsState()
        val loginState = offlineViewModel.loginDialogState.collectAsState()

        // Screen lifecycle events go to the ViewModel while this composable is in composition.
        OnComposeLifecycleEvent(onEvent = offlineViewModel::onLifeCycleEvent)

        LoginDialog(loginDialogState = loginState.value)

        OfflineScreen(offlineViewModel = offlineViewModel)

        OfflineContentDialog(
            state = contentState.value,
            actionSheetApi = offlineViewModel,
            closeDialog = offlineViewModel::closeContentDialog,
        )

        OfflineSortWithContentTypeBottomSheet(
            state = sortState.value,
            close = offlineViewModel::closeSortDialog,
        )

        // Binding to a local val lets the Visible smart cast work. Removal acts on the content
        // captured in that state.
        when (val state = removeState.value) {
            is RemoveDialogState.Visible ->
                RemoveContentDialog(
                    text = UiText.ResourceText(R.string.delete_from_offline_description),
                    remove = { offlineViewModel.removeContentFromOffline(content = state.content) },
                    close = offlineViewModel::closeRemoveDialog,
                )
            else -> Unit
        }
    }
}
