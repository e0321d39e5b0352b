/*
 * Shows the read-and-listen favorites list. ReadAndListenFavorite.ThemeContent gets its view model
 * from the DI component, draws the list window, then draws a content dialog and a sort bottom
 * sheet whose states it reads from that same model. ReadAndListenWindow picks the tablet or phone
 * base screen and fills in its empty, sorted-empty and logged-out placeholders, each wired to the
 * model's actions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.screens.list.base.BaseMyBookScreen
import ru.telvolin.books.favorites.screens.list.base.tablet.BaseMyBookScreenTablet
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.favorites.widgets.tablet.EmptyScreenWidgetTablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.widget.EmptyScreenWidget

/**
 * Passes "ReadAndListen" to ThemeComposeScreen and delegates the chain-event behaviour to a
 * SubsectionEvent with the given path, so the class itself only supplies content.
 */
class ReadAndListenFavorite : ThemeComposeScreen("ReadAndListen"), ChainEventualScreen by SubsectionEvent("/chitayu_i_slushayu") {

    @Composable
    override fun ThemeContent() {
        // The component view model is fetched first because its component holds the factory used
        // to build the screen's own view model.
        val component = viewModel<FavoriteComponentViewModel>().component
        // A custom factory is needed because the component's factory builds the model instead of a
        // no-argument constructor; viewModel keeps the instance in the owner's store, so create
        // runs only on first use.
        val readAndListenViewModel = viewModel<ReadAndListenViewModel>(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is not consulted, so the cast holds only because this factory is
                    // only passed to the ReadAndListenViewModel request above.
                    return component.readAndListenViewModelFactory.create() as T
                }
            },
        )
        // The same model instance drives the list and both overlays below.
        ReadAndListenWindow(readAndListenViewModel)

        // Both states are read through delegation during composition, so a new value from the
        // model recomposes this function and hands the new state to its overlay.
        val sortState by readAndListenViewModel.sortDialogState.collectAsState()
        val contentTypeDialogState by readAndListenViewModel.contentDialogState.collectAsState()
        // The model itself is passed as api, so actions picked in the dialog call back into it;
        // dismissal goes to closeDialog.
        ReadFavoriteContentDialog(
            state = contentTypeDialogState,
            api = readAndListenViewModel,
            onDismiss = readAndListenViewModel::closeDialog,
        )
        // Unlike the content dialog, the sort sheet gets no api; it takes only its state and
        // reports dismissal to closeSortDialog.
        ReadSortWithContentTypeBottomSheet(state = sortState, onDismiss = readAndListenViewModel::closeSortDialog)
    }
}

/**
 * The sort-empty slot uses no model action, so it reuses the fixed lambdas from
 * ComposableSingletonsReadAndListenFavoriteKt; the no-content and logged-out slots capture model
 * (findContent, and onLoginClick with false and FAVORITES) and are built inline.
 */
@Composable
internal fun ReadAndListenWindow(model: ReadAndListenViewModel) {
    // Orientation picks the layout: landscape uses the tablet widgets and portrait uses the phone
    // widgets. Both branches pass the same model, texts, image and actions, so any edit must be
    // made in both or the screen will differ after rotation.
    ByDeviceOrientation(
        tablet = {
            BaseMyBookScreenTablet(
                screenTitle = stringResource(ru.telvolin.books.ui.R.string.ui_read_and_listen_title),
                viewModel = model,
                emptyListContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(R.drawable.favorite_ic_read_and_listen_screen),
                        text = stringResource(R.string.favorite_read_no_content_title),
                        btnText = stringResource(R.string.favorite_find_books),
                        onClick = model::findContent,
                    )
                },
                sortEmptyListContent = ComposableSingletonsReadAndListenFavoriteKt.`lambda-1`,
                loggedOutContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(R.drawable.favorite_ic_read_and_listen_screen),
                        text = stringResource(R.string.favorite_read_no_authorize_title),
                        btnText = stringResource(ru.telvolin.books.ui.R.string.enter_btn_text),
                        onClick = { model.onLoginClick(false, FavoritesUiEventContent.FAVORITES) },
                    )
                },
            )
        },
        phone = {
            BaseMyBookScreen(
                screenTitle = stringResource(ru.telvolin.books.ui.R.string.ui_read_and_listen_title),
                viewModel = model,
                emptyListContent = {
                    EmptyScreenWidget(
                        image = painterResource(R.drawable.favorite_ic_read_and_listen_screen),
                        text = stringResource(R.string.favorite_read_no_content_title),
                        btnText = stringResource(R.string.favorite_find_books),
                        onClick = model::findContent,
                    )
                },
                sortEmptyListContent = ComposableSingletonsReadAndListenFavoriteKt.`lambda-2`,
                loggedOutContent = {
                    EmptyScreenWidget(
                        image = painterResource(R.drawable.favorite_ic_read_and_listen_screen),
                        text = stringResource(R.string.favorite_read_no_authorize_title),
                        btnText = stringResource(ru.telvolin.books.ui.R.string.enter_btn_text),
                        onClick = { model.onLoginClick(false, FavoritesUiEventContent.FAVORITES) },
                    )
                },
            )
        },
    )
}
