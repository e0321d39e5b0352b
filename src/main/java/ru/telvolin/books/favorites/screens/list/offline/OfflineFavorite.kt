/*
 * Shows the offline (downloaded) favorites screen and wires it to an OfflineViewModel. That view
 * model is built through the DI component kept in FavoriteComponentViewModel. ThemeContent
 * collects the view model's dialog state flows and draws the login dialog, the list screen, the
 * content and sort sheets, and a remove confirmation. OfflineScreen collects the list, toolbar and
 * sort state and picks a tablet or phone widget. The view model is passed to both widgets as their
 * OfflineApi. Suppressing INVISIBLE_MEMBER and INVISIBLE_REFERENCE lets this file use declarations
 * whose visibility would otherwise hide them from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.RemoveContentDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.screens.list.offline.phone.OfflineStateWidget
import ru.telvolin.books.favorites.screens.list.offline.tablet.OfflineStateWidgetTablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar

/**
 * Screen events are delegated to a SubsectionEvent tagged "/offline".
 */
class OfflineFavorite : ThemeComposeScreen(id = "OfflineFavorite"),
    ChainEventualScreen by SubsectionEvent(eventScreenName = "/offline") {

    @Composable
    override fun ThemeContent() {
        // The factory call sits inside the lambda given to daggerViewModel, so the view model is
        // built through the component's offlineViewModelFactory.
        val component = viewModel<FavoriteComponentViewModel>().component
        val offlineViewModel = daggerViewModel<OfflineViewModel> {
            component.offlineViewModelFactory.create()
        }

        // Each collectAsState turns a StateFlow into Compose state, so the composables that read
        // it recompose when the value changes.
        val removeState = offlineViewModel.removeDialogState.collectAsState()
        val contentState = offlineViewModel.contentDialogState.collectAsState()
        val sortState = offlineViewModel.sortDialogState.collectAsState()
        val loginState = offlineViewModel.loginDialogState.collectAsState()

        // Forwards this screen's lifecycle events to the view model.
        OnComposeLifecycleEvent(onEvent = offlineViewModel::onLifeCycleEvent)

        LoginDialog(state = loginState.value)

        OfflineScreen(model = offlineViewModel)

        // The view model itself is passed as the dialog's api, so actions chosen in the dialog are
        // handled by it.
        OfflineContentDialog(
            state = contentState.value,
            api = offlineViewModel,
            onDismiss = offlineViewModel::closeContentDialog,
        )

        // Dismissing the sheet calls closeSortDialog, which hides it.
        OfflineSortWithContentTypeBottomSheet(
            state = sortState.value,
            onDismiss = offlineViewModel::closeSortDialog,
        )

        // Binding the state to a val lets Kotlin smart-cast it, so state.content is the content
        // captured when the dialog became Visible. Any other state shows no dialog.
        when (val state = removeState.value) {
            is RemoveDialogState.Visible ->
                RemoveContentDialog(
                    description = UiText.ResourceText(R.string.delete_from_offline_description),
                    onAccept = { offlineViewModel.removeContentFromOffline(content = state.content) },
                    onCancel = offlineViewModel::closeRemoveDialog,
                )
            else -> Unit
        }
    }
}

@Composable
internal fun OfflineScreen(
    model: OfflineViewModel,
) {
    // Toolbar first, then the list widget, stacked from the top-left.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Property delegation reads each state's current value and subscribes this scope to its
        // changes.
        val loadedBooks by model.loadedBooksUiEntityState.collectAsState()
        val subtitle by model.toolBarSubtitle.collectAsState()
        val sortTitle by model.sortTitle.collectAsState()
        val loginState by model.loginState.collectAsState()
        val isSortVisible by model.isSortVisibleState.collectAsState()
        val contentType by model.contentTypeState.collectAsState()
        val isOnline by model.isOnlineState.collectAsState()
        // Back presses go to the view model's back method.
        Toolbar(
            title = stringResource(R.string.favorite_loaded),
            subtitle = subtitle,
            onBackPress = model::back,
        )

        // Both branches receive the same arguments; only the widget layout differs between tablet
        // and phone.
        ByDeviceOrientation(
            tablet = {
                OfflineStateWidgetTablet(
                    loginState = loginState,
                    isSortVisible = isSortVisible,
                    isOnline = isOnline,
                    sortTitle = sortTitle,
                    loadedBooksUiEntity = loadedBooks,
                    contentType = contentType,
                    offlineApi = model,
                )
            },
            phone = {
                OfflineStateWidget(
                    loginState = loginState,
                    isSortVisible = isSortVisible,
                    isOnline = isOnline,
                    sortTitle = sortTitle,
                    loadedBooksUiEntity = loadedBooks,
                    contentType = contentType,
                    offlineApi = model,
                )
            },
        )
    }
}
