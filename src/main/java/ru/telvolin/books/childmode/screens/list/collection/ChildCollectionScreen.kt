/*
 * Shows one child-mode collection as a paged list. The screen gets a dependency component from a
 * shared ViewModel and uses it to build a ViewModel for this collection. It then collects that
 * ViewModel's state flows and passes them, with its methods as callbacks, to a window composable
 * that holds no state of its own. A content dialog driven by the ViewModel's dialog state is drawn
 * alongside the window. The analytics screen name is derived from the collection id.
 */
package ru.telvolin.books.childmode.screens.list.collection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.childmode.screens.list.base.BaseListViewModelObserve
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.childmode.screens.list.base.BaseListScreen
import ru.telvolin.books.childmode.widgets.BaseLogoutScreen
import ru.telvolin.books.core.utils.ChildErrorScreenRepeat
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * The screen name embeds collectionId, so opening collection 7 yields "ChildCollectionScreen-7"
 * and different collections get different names.
 */
internal class ChildCollectionScreen(private val title: String, val collectionId: Int) : ThemeComposeScreen(
    "ChildCollectionScreen-$collectionId",
), EventualScreen {

    /**
     * Built once per screen instance from collectionId, and eventScreenName below simply reads its
     * name.
     */
    private val eventScreen = EventScreen("/detskiy_rezhim/collection/mixed/$collectionId")

    @Suppress("LongMethod")
    @Composable
    override fun ThemeContent() {
        // The component ViewModel must be obtained first, because the factory below reads its
        // component.
        val childComponentViewModel = viewModel<ChildComponentViewModel>()
        val component = childComponentViewModel.component
        // The custom factory passes collectionId into the ViewModel through the component's
        // childCollectionViewModelFactory. The unchecked cast holds only while this call requests
        // ChildCollectionViewModel.
        val viewModel = viewModel<ChildCollectionViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = component
                    .childCollectionViewModelFactory
                    .create(collectionId) as T
            },
        )

        // Each collectAsState recomposes the screen whenever its flow emits a new value.
        val loginState by viewModel.loginState.collectAsState()
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        val pagingState by viewModel.pagingServiceFlow.collectAsState()
        val contentDialogState by viewModel.contentDialogState.collectAsState()

        BaseListViewModelObserve(viewModel)

        ChildCollectionWindow(
            title = title,
            loginState = loginState,
            isRefreshing = isRefreshing,
            pagingData = pagingState,
            onBackClick = viewModel::back,
            onExitClick = viewModel::onExitClick,
            onRepeatClick = viewModel::updateAll,
            loadMore = viewModel::loadMore,
            onClickReadOffline = viewModel::onReadOfflineClick,
            onLoginClick = {
                viewModel.onLoginClick(false)
            },
        )
        // The ViewModel itself serves as the dialog's api, and dismissing the dialog goes to
        // closeContentDialog.
        ContentDialog(
            state = contentDialogState,
            api = viewModel,
            onDismiss = viewModel::closeContentDialog,
        )
    }

    override val eventScreenName: String
        get() = eventScreen.eventScreenName
}

/**
 * Holds no state: all data and actions arrive as parameters, so it can be shown with fixed values.
 */
@Composable
internal fun ChildCollectionWindow(
    title: String,
    loginState: LoginState,
    isRefreshing: Boolean,
    pagingData: PagingState<List<VerticalCatalogUIEntity>>?,
    onBackClick: () -> Unit,
    onExitClick: () -> Unit,
    onRepeatClick: () -> Unit,
    onClickReadOffline: () -> Unit,
    loadMore: () -> Unit,
    onLoginClick: () -> Unit,
) {
    // LOGGED_OUT replaces the whole list with the logout screen. Every other state renders the
    // list and passes loginState on to it. A null pagingData falls back to PagingState.Init, and
    // the list's logout content shows an UNKNOWN network error with repeat and read-offline
    // actions.
    when (loginState) {
        LoginState.LOGGED_OUT -> BaseLogoutScreen(onExitClick, onLoginClick)
        else -> BaseListScreen(
            toolbar = {
                Toolbar(
                    title = title,
                    onBackPress = onBackClick,
                )
            },
            loginState = loginState,
            isRefreshing = isRefreshing,
            pagingData = pagingData ?: PagingState.Init,
            logoutContent = {
                ChildErrorScreenRepeat(
                    networkErrorType = NetworkErrorType.UNKNOWN(),
                    onClickRepeat = onRepeatClick,
                    onClickReadOffline = onClickReadOffline
                )
            },
            emptyContent = lambda1,
            onRepeatClick = onRepeatClick,
            onClickReadOffline = onClickReadOffline,
            loadMore = loadMore
        )
    }
}
