/*
 * Shows the child-mode offline list. The screen obtains an OfflineListViewModel from the
 * ViewModelStoreOwner in the composition, using the factory held by ChildComponentViewModel's
 * component. It then collects four state flows and passes them to OfflineListWindow and to two
 * dialogs. OfflineContentDialog receives the view model itself as its api. The remove dialog's
 * confirm button passes the content held in the Visible state back to removeContentFromOffline.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.ui.R.drawable
import ru.telvolin.books.ui.compose.carousel.vertical.CatalogVertical
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.widget.ImageWithSubTitleAndButton

/**
 * The screen name goes to ThemeComposeScreen, and all EventualScreen members are delegated to an
 * EventScreen created with the screen's event path.
 */
class OfflineListScreen : ThemeComposeScreen("OfflineListScreen"),
    EventualScreen by EventScreen("/detskiy_rezhim/dostupnye_oflain") {

    @Composable
    override fun ThemeContent() {
        // The parent view model is resolved first because its component provides the factory used
        // for the list view model below.
        val parentVm = viewModel<ChildComponentViewModel>()
        // If no owner is present in the composition, checkNotNull throws IllegalStateException
        // with this message.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The factory runs only when the owner does not yet hold an OfflineListViewModel, so
        // recompositions reuse the same instance.
        val viewModel = viewModel(
            modelClass = OfflineListViewModel::class.java,
            viewModelStoreOwner = owner,
            factory = object : ViewModelProvider.Factory {
                // The cast assumes modelClass is OfflineListViewModel, which holds because the
                // call passes that class explicitly.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    parentVm.component.offlineListViewModelFactory.create() as T
            }
        )
        // Each collectAsState call causes a recomposition whenever its flow emits a new value.
        val entities = viewModel.loadedBooksUiEntityState.collectAsState().value
        val loginState = viewModel.loginState.collectAsState().value
        val removeDialogState = viewModel.removeDialogState.collectAsState().value
        val contentDialogState = viewModel.contentDialogState.collectAsState().value

        OfflineListWindow(
            loginState = loginState,
            loadedBooks = entities,
            onBackClick = viewModel::back,
            onGoToMain = viewModel::goToMain
        )
        // The dialog is composed on every pass; whether it shows anything depends on
        // contentDialogState.
        OfflineContentDialog(
            state = contentDialogState,
            api = viewModel,
            onDismiss = viewModel::closeContentDialog
        )
        // Only the Visible state draws the remove dialog; any other state draws nothing.
        when (removeDialogState) {
            is RemoveDialogState.Visible -> {
                RemoveContentDialog(
                    description = UiText.ResourceText(R.string.delete_from_child_offline_description),
                    onAccept = { viewModel.removeContentFromOffline(removeDialogState.content) },
                    onCancel = viewModel::closeRemoveDialog
                )
            }
            else -> {}
        }
    }
}

/**
 * This composable has no state of its own and renders one of three layouts. With INITIAL login it
 * shows only the toolbar. With a non-empty list it shows the catalog. With an empty list it shows
 * a prompt that leads back to the main screen.
 */
@Composable
private fun OfflineListWindow(
    loginState: LoginState,
    loadedBooks: List<VerticalCatalogUIEntity>,
    onBackClick: () -> Unit,
    onGoToMain: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = stringResource(R.string.child_mode_offline_title),
            onBackPress = onBackClick
        )
        // в состоянии INITIAL под тулбаром ничего не выводится
        if (loginState != LoginState.INITIAL) {
            if (loadedBooks.isNotEmpty()) { // есть загруженные книги
                // пока среди книг есть заглушки, вместо обложек показываются заглушки загрузки
                if (loadedBooks.any { it.isPlaceHolder }) {
                    // Every item, real covers included, uses the loading painter until no
                    // placeholder is left in the list.
                    CatalogVertical(list = loadedBooks, loadPainter = { fakeLoadingPainter })
                } else {
                    // Covers are resolved per item by bookCoverPainter only after all placeholders
                    // have been replaced.
                    CatalogVertical(list = loadedBooks, loadPainter = { bookCoverPainter(it) })
                }
            } else { // нет загруженных книг
                // The button calls onGoToMain, which the screen wires to viewModel.goToMain.
                ImageWithSubTitleAndButton(
                    image = painterResource(id = drawable.ic_no_reading),
                    text = stringResource(id = R.string.child_mode_offline_problem_on_list),
                    isPrimary = false,
                    btnText = stringResource(id = R.string.child_mode_user_collection_action),
                    onClick = onGoToMain
                )
            }
        }
    }
}
