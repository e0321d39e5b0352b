/*
 * Shows the child-mode list of finished items. The screen collects several state flows from its
 * view model and builds stable callbacks. It passes both into a stateless window, which hands
 * layout to the shared favorite-list screen. The view model comes from a factory backed by the
 * component that a parent view model holds, so that parent must resolve from the same owner. A
 * content dialog drawn after the list reads its own state from the same view model and uses it as
 * its api.
 */
package ru.telvolin.books.childmode.screens.list.done

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.DoneContentDialog
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.R.string
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.childmode.screens.list.base.BaseFavoriteListScreen
import ru.telvolin.books.childmode.screens.list.base.BaseListViewModelObserve
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.R.drawable
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

internal class DoneListScreen :
    ThemeComposeScreen("DoneListScreen"),
    EventualScreen {
    /**
     * Supplies the name reported through EventualScreen; the getter below forwards to it on every
     * read.
     */
    private val eventScreen = EventScreen("/detskiy_rezhim/zakonchennye")
    override val eventScreenName: String
        get() = eventScreen.eventScreenName

    @Composable
    override fun ThemeContent() {
        val parentViewModel = viewModel<ChildComponentViewModel>()
        val component = parentViewModel.component
        // The view model is built by the child mode Dagger component
        val viewModel = viewModel<DoneListViewModel>(
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because the factory ignores modelClass and always returns
                // the done-list view model. It holds only because the request above asks for
                // DoneListViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.doneListViewModelFactory.create() as T
            }
        )
        BaseListViewModelObserve(viewModel = viewModel)
        // Each collectAsState recomposes the screen when its flow emits, so the window always gets
        // the latest value.
        val loginState by viewModel.loginState.collectAsState()
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        val pagingServiceFlow by viewModel.pagingServiceFlow.collectAsState()
        val contentDialogState by viewModel.contentDialogState.collectAsState()

        // The callbacks are remembered with viewModel as the key, so they keep their identity
        // across recompositions. They are rebuilt only if a different view model instance comes
        // back.
        val onBackClick = remember(viewModel) { viewModel::back }
        val onGoToMain = remember(viewModel) { viewModel::goToMain }
        // These calls are wrapped in lambdas with an explicit () -> Unit type so the remembered
        // value has a fixed function type.
        val onRepeatClick = remember<() -> Unit>(viewModel) { { viewModel.updateAll() } }
        val loadMore = remember<() -> Unit>(viewModel) { { viewModel.loadMore() } }
        // Passing isFromPopUp = false marks this login as started from the list itself.
        val onLoginClick = remember(viewModel) { { viewModel.onLoginClick(isFromPopUp = false) } }
        val onClickReadOffline = remember(viewModel) { viewModel::onReadOfflineClick }
        val closeContentDialog = remember(viewModel) { viewModel::closeContentDialog }

        DoneListWindow(
            loginState = loginState,
            isRefreshing = isRefreshing,
            pagingData = pagingServiceFlow,
            onBackClick = onBackClick,
            onGoToMain = onGoToMain,
            onRepeatClick = onRepeatClick,
            loadMore = loadMore,
            onLoginClick = onLoginClick,
            onClickReadOffline = onClickReadOffline
        )
        // The dialog is composed after the window, so it draws above the list. Its content follows
        // contentDialogState, and dismissing it calls closeContentDialog.
        DoneContentDialog(
            state = contentDialogState,
            api = viewModel,
            onDismiss = closeContentDialog
        )
    }
}

/**
 * Stateless: it fixes only the title, problem image and problem text for the finished list and
 * passes every other argument through unchanged.
 */
@Composable
private fun DoneListWindow(
    loginState: LoginState,
    isRefreshing: Boolean,
    pagingData: PagingState<List<VerticalCatalogUIEntity>>,
    onBackClick: () -> Unit,
    onGoToMain: () -> Unit,
    onRepeatClick: () -> Unit,
    loadMore: () -> Unit,
    onLoginClick: () -> Unit,
    onClickReadOffline: () -> Unit
) {
    BaseFavoriteListScreen(
        screenTitle = stringResource(R.string.child_mode_done_title),
        problemImageRes = UiR.drawable.ic_no_done,
        problemTextRes = R.string.child_mode_done_problem_on_list,
        loginState = loginState,
        isRefreshing = isRefreshing,
        pagingData = pagingData,
        onBackClick = onBackClick,
        onGoToMain = onGoToMain,
        onRepeatClick = onRepeatClick,
        loadMore = loadMore,
        onLoginClick = onLoginClick,
        onClickReadOffline = onClickReadOffline
    )
}
