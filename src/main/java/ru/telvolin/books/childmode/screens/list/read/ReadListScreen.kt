/*
 * Renders the child-mode read list as a Compose screen backed by ReadListViewModel. ThemeContent
 * gets the view model through a factory that delegates to the child DI component and starts the
 * shared base observation. It then collects four state flows and passes them, with view-model
 * callbacks, into ReadListWindow. ReadListWindow adds this list's title, empty-state icon and
 * error text, then forwards everything to BaseFavoriteListScreen. The content dialog is composed
 * alongside the window and is closed through the view model.
 */
package ru.telvolin.books.childmode.screens.list.read

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.childmode.screens.list.base.BaseFavoriteListScreen
import ru.telvolin.books.childmode.screens.list.base.BaseListViewModelObserve
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.R as UiR

class ReadListScreen : ThemeComposeScreen("ReadListScreen") {

    @Composable
    override fun ThemeContent() {
        // The component comes from the ChildComponentViewModel of the current ViewModelStoreOwner,
        // so it is shared by every screen using that owner.
        val childViewModel = viewModel<ChildComponentViewModel>()
        val component = childViewModel.component

        // The view model is created by the child mode DI component
        val model: ReadListViewModel = viewModel<ReadListViewModel>(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The unchecked cast assumes this factory is only asked for ReadListViewModel;
                    // viewModel calls create only when no instance is stored yet, so the DI
                    // factory is not re-run on recomposition.
                    return component.readListViewModelFactory.create() as T
                }
            }
        )

        BaseListViewModelObserve(model)

        // Each collectAsState triggers recomposition of this content whenever its flow emits a new
        // value.
        val loginState by model.loginState.collectAsState()
        val isRefreshing by model.isRefreshing.collectAsState()
        val pagingState by model.pagingServiceFlow.collectAsState()
        val contentDialogState by model.contentDialogState.collectAsState()

        ReadListWindow(
            state = loginState,
            isRefreshing = isRefreshing,
            pagingState = pagingState,
            onBackClick = model::back,
            onGoToMain = model::goToMain,
            onRepeatClick = model::updateAll,
            loadMore = model::loadMore,
            onLoginClick = { model.onLoginClick(false) },
            onClickReadOffline = model::onReadOfflineClick,
        )

        // Gets the model itself as well as its current state, and dismissal goes through
        // closeContentDialog so the view model stays the owner of that state.
        ContentDialog(
            contentDialogState,
            model,
            model::closeContentDialog,
        )
    }
}

@Composable
private fun ReadListWindow(
    state: LoginState,
    isRefreshing: Boolean,
    pagingState: PagingState<List<VerticalCatalogUIEntity>>,
    onBackClick: () -> Unit,
    onGoToMain: () -> Unit,
    onRepeatClick: () -> Unit,
    loadMore: () -> Unit,
    onLoginClick: () -> Unit,
    onClickReadOffline: () -> Unit
) {
    // Arguments are positional, so their order must match BaseFavoriteListScreen's parameters;
    // swapping two of the () -> Unit callbacks would still compile.
    BaseFavoriteListScreen(
        stringResource(id = R.string.child_mode_read_title),
        state,
        isRefreshing,
        pagingState,
        UiR.drawable.ic_no_reading,
        R.string.child_mode_read_problem_on_list,
        onBackClick,
        onGoToMain,
        onRepeatClick,
        loadMore,
        onLoginClick,
        onClickReadOffline
    )
}
