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

class WishListScreen :
    ThemeComposeScreen("WishListScreen"),
    EventualScreen by EventScreen("/detskiy_rezhim/personal") {

    @Composable
    override fun ThemeContent() {
        val component = viewModel<ChildComponentViewModel>().component
        // Without an owner this throws IllegalStateException with the message below, instead of
        // failing later inside viewModel().
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The view model is built by the component's factory
        val viewModel = viewModel(
            WishListViewModel::class.java,
            owner,
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns a WishListViewModel, so this
                // cast holds only while the requested class is WishListViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.wishListViewModelFactory.create() as T
            },
        )

        BaseListViewModelObserve(viewModel)

        // Each state is collected here, so every emission from these flows recomposes this
        // function.
        val loginState by viewModel.loginState.collectAsState()
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        val pagingServiceFlow by viewModel.pagingServiceFlow.collectAsState()
        val contentDialogState by viewModel.contentDialogState.collectAsState()

        // remember(viewModel) keeps each callback the same instance across recompositions. The
        // callbacks are rebuilt only when the view model instance changes.
        ReadListWindow(
            loginState = loginState,
            isRefreshing = isRefreshing,
            pagingServiceFlow = pagingServiceFlow,
            onBackClick = remember(viewModel) { { viewModel.back() } },
            onMainClick = remember(viewModel) { { viewModel.goToMain() } },
            onRefreshSwipe = remember(viewModel) { { viewModel.updateAll() } },
            loadMore = remember(viewModel) { { viewModel.loadMore() } },
            onLoginClick = remember(viewModel) { { viewModel.onLoginClick(showToBackScreen = false) } },
            onReadOfflineClick = remember(viewModel) { { viewModel.onReadOfflineClick() } },
        )

        ContentDialog(
            contentDialogState = contentDialogState,
            presenter = viewModel,
            onClose = remember(viewModel) { { viewModel.closeContentDialog() } },
        )
    }
}
