/*
 * Shows the user's own imported files: it builds a view model from a shared component through a
 * custom factory and feeds that model's state flows into the UI. ThemeContent gets the component,
 * creates OwnViewModel with the optional importUri, then draws the main window plus a sort bottom
 * sheet and a content dialog, each of which is dismissed by calling back into the view model.
 * OwnWindow collects the list and dialog states and registers a document picker whose non-null
 * result goes to pickedFile. It lays out a toolbar above a swipe-to-refresh area that picks a
 * tablet or phone widget.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.books.favorites.screens.list.own

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.launch
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.UserContentDialog
import ru.telvolin.books.bottomsheets.sort.SortUserBookBottomSheet
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel
import ru.telvolin.books.favorites.screens.list.own.support.OpenDocumentContract
import ru.telvolin.books.favorites.screens.list.own.phone.OwnWidget
import ru.telvolin.books.favorites.screens.list.own.tablet.OwnWidgetTablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Chain event handling is delegated to a SubsectionEvent built from a fixed path, and importUri is
 * passed unchanged to the view model factory.
 */
internal class OwnScreen(private val importUri: String? = null) : ThemeComposeScreen("OwnScreen"),
    ChainEventualScreen by SubsectionEvent("/svoi_faily") {

    @Composable
    override fun ThemeContent() {
        val component = viewModel<FavoriteComponentViewModel>().component
        // The factory ignores modelClass and casts the created OwnViewModel to T. Because
        // viewModel() keeps the instance in the current ViewModelStoreOwner, create runs only when
        // no instance exists yet, so an existing view model never sees a later importUri.
        val vm = viewModel<OwnViewModel>(factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return component.ownViewModelFactory.create(importUri) as T
            }
        })
        // The sort sheet's state is read with a delegate so the sheet recomposes on each emission,
        // and its dismiss callback clears the state through closeSortDialog.
        val sortDialogState by vm.sortDialogState.collectAsState()

        OwnWindow(vm)
        SortUserBookBottomSheet(state = sortDialogState) {
            vm.closeSortDialog()
        }
        // The content dialog's state is collected inline and read through value, and closing it
        // goes through closeDialog so the view model owns its visibility.
        UserContentDialog(state = vm.contentDialogState.collectAsState().value) {
            vm.closeDialog()
        }
    }

    @Composable
    private fun OwnWindow(vm: OwnViewModel) {
        // Each flow is collected separately, so any single change recomposes this window and
        // passes fresh values to whichever widget is shown.
        val isRefreshing by vm.isRefreshing.collectAsState()
        val state by vm.ownBooksUiEntities.collectAsState()
        val fileLoadingState by vm.fileLoadingState.collectAsState()
        val sortTitle by vm.sortTitle.collectAsState()
        val renameDialogState by vm.renameDialogState.collectAsState()
        val deleteDialogState by vm.deleteDialogState.collectAsState()
        // Picked documents are handed to the view model; a cancelled pick yields null
        val launcher = rememberLauncherForActivityResult(
            contract = OpenDocumentContract(),
            onResult = { uri ->

                if (uri != null) {
                    vm.pickedFile(uri)
                }
            }
        )
        Column {
            FavoriteToolbar(
                onBackClicked = { vm.back() },
                onInfoClicked = { vm.onInfoClick() },
                onChooseFileClick = { launcher.launch() },
            )

            // BoxWithConstraints exposes maxHeight. The scrolling column is pinned to that height
            // so the swipe-refresh gesture has a full-height scrollable child even when the list
            // is short.
            BoxWithConstraints {
                // Pulling down calls updateAll, and isRefreshing drives the spinner until the view
                // model resets it.
                MtsSwipeRefresh(isRefreshing, onRefresh = { vm.updateAll() }) {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .height(maxHeight)
                    ) {
                        // Both layouts get the same states and the view model as ownApi. Only the
                        // list parameter's name differs between the tablet and phone widgets.
                        ByDeviceOrientation(
                            tablet = {
                                OwnWidgetTablet(
                                    fileStatusUiState = fileLoadingState,
                                    userBooksUiEntities = state,
                                    sortTitleRes = sortTitle,
                                    renameDialogState = renameDialogState,
                                    deleteDialogState = deleteDialogState,
                                    ownApi = vm,
                                    onChooseFileClick = { launcher.launch() },
                                )

                            },
                            phone = {
                                OwnWidget(
                                    fileStatusUiState = fileLoadingState,
                                    list = state,
                                    sortTitleRes = sortTitle,
                                    renameDialogState = renameDialogState,
                                    deleteDialogState = deleteDialogState,
                                    ownApi = vm,
                                    onChooseFileClick = { launcher.launch() },
                                )
                            }
                        )
                    }
                }
            }
        }
    }

}

/**
 * Builds the toolbar as two 32dp circular buttons separated by 12dp, with info first and attach
 * file second. Clicks are forwarded to the caller's lambdas.
 */
@Composable
private fun FavoriteToolbar(
    onBackClicked: () -> Unit,
    onInfoClicked: () -> Unit,
    onChooseFileClick: () -> Unit,
) {
    Toolbar(
        onBackPress = onBackClicked,
        title = stringResource(id = R.string.favorite_own_title),
        actions = {
            IconButton(
                onClick = onInfoClicked,
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = LibraryTheme.colors.backgroundSecondary,
                        shape = CircleShape,
                    ),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = stringResource(id = R.string.favorite_own_title),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            IconButton(
                onClick = { onChooseFileClick() },
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = LibraryTheme.colors.controlSecondaryActive,
                        shape = CircleShape,
                    ),
            ) {
                // The attach icon is tinted with backgroundSecondary on a controlSecondaryActive
                // circle. This reverses the info button, whose circle uses backgroundSecondary.
                Icon(
                    painter = painterResource(id = R.drawable.ic_attach_file),
                    contentDescription = stringResource(id = R.string.favorite_own_title),
                    tint = LibraryTheme.colors.backgroundSecondary,
                )
            }
        },
    )
}
