/*
 * Shows the child-mode wish list. The screen gets a WishListViewModel from the child DI component,
 * collects four of its state flows and passes their values, along with callbacks, to a shared
 * favorite-list layout and to a content dialog. ReadListWindow is a stateless wrapper that adds
 * the wish-specific title, empty-state image and problem text. The view model is stored in the
 * current ViewModelStoreOwner, so recompositions reuse the same instance.
 */
package ru.telvolin.books.childmode.screens.list.wish

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.childmode.screens.list.base.BaseListViewModelObserve
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.childmode.screens.list.base.BaseFavoriteListScreen
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * EventualScreen's members are forwarded to an EventScreen instance built with a fixed event path.
 */
class WishListScreen :
    ThemeComposeScreen("WishListScreen"),
    EventualScreen by EventScreen("/detskiy_rezhim/personal") {

    @Composable
    override fun ThemeContent() {
        val component = viewModel<ChildComponentViewModel>().component
        // Fails with IllegalStateException when composed without a ViewModelStoreOwner, because
        // the view model below needs a store to live in.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The view model is built by the component's factory
        val viewModel = viewModel(
            WishListViewModel::class.java,
            owner,
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds through the component, so the
                // unchecked cast holds only because the requested class is WishListViewModel. It
                // runs only when the owner's store has no instance of that class yet.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.wishListViewModelFactory.create() as T
            },
        )

        BaseListViewModelObserve(viewModel)

        // Each collectAsState subscription recomposes this content when its flow emits, so the
        // values below follow the latest state.
        val loginState by viewModel.loginState.collectAsState()
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        val pagingServiceFlow by viewModel.pagingServiceFlow.collectAsState()
        val contentDialogState by viewModel.contentDialogState.collectAsState()

        // Callbacks are remembered per view model instance, so the same lambda objects are kept
        // across recompositions. The login click passes isFromPopUp = false.
        ReadListWindow(
            loginState = loginState,
            isRefreshing = isRefreshing,
            pagingData = pagingServiceFlow,
            onBackClick = remember(viewModel) { { viewModel.back() } },
            onGoToMain = remember(viewModel) { { viewModel.goToMain() } },
            onRepeatClick = remember(viewModel) { { viewModel.updateAll() } },
            loadMore = remember(viewModel) { { viewModel.loadMore() } },
            onLoginClick = remember(viewModel) { { viewModel.onLoginClick(isFromPopUp = false) } },
            onClickReadOffline = remember(viewModel) { { viewModel.onReadOfflineClick() } },
        )

        // The view model itself serves as the dialog's api, and dismissing calls
        // closeContentDialog on that same instance.
        ContentDialog(
            state = contentDialogState,
            api = viewModel,
            onDismiss = remember(viewModel) { { viewModel.closeContentDialog() } },
        )
    }
}

/**
 * Holds no state: every value and event arrives as a parameter, so it can be composed with fixed
 * inputs.
 */
@Composable
private fun ReadListWindow(
    loginState: LoginState,
    isRefreshing: Boolean,
    pagingData: PagingState<out List<VerticalCatalogUIEntity>>,
    onBackClick: () -> Unit,
    onGoToMain: () -> Unit,
    onRepeatClick: () -> Unit,
    loadMore: () -> Unit,
    onLoginClick: () -> Unit,
    onClickReadOffline: () -> Unit,
) {
    BaseFavoriteListScreen(
        screenTitle = stringResource(R.string.child_mode_wish_title),
        loginState = loginState,
        isRefreshing = isRefreshing,
        pagingData = pagingData,
        problemImageRes = ru.telvolin.books.ui.R.drawable.ic_no_wish,
        problemTextRes = R.string.child_mode_wish_problem_on_list,
        onBackClick = onBackClick,
        onGoToMain = onGoToMain,
        onRepeatClick = onRepeatClick,
        loadMore = loadMore,
        onLoginClick = onLoginClick,
        onClickReadOffline = onClickReadOffline
    )
}
