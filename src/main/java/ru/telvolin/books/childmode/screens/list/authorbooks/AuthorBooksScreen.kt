/*
 * Shows one author's books in child mode. AuthorBooksScreen gets a view model for the author and
 * collects its state flows into plain values. It passes those values and the view model's
 * callbacks to AuthorBooksWindow, which draws either a logout screen or a paged list.
 * ContentDialog reads the view model's dialog state in the same composition, so the view model is
 * the only shared state.
 */
package ru.telvolin.books.childmode.screens.list.authorbooks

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
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.childmode.screens.list.base.BaseListScreen
import ru.telvolin.books.childmode.widgets.BaseLogoutScreen
import ru.telvolin.books.core.utils.ChildErrorScreenRepeat
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * The screen name and the event route both embed authorId, so each author gets its own key; author
 * 42 yields "AuthorBooksScreen-42".
 */
class AuthorBooksScreen(
    val authorId: Int,
    private val authorName: String,
) : ThemeComposeScreen("AuthorBooksScreen-$authorId"),
    EventualScreen by EventScreen("/detskiy_rezhim/author/$authorId") {

    @Composable
    override fun ThemeContent() {
        // The component comes from a ViewModel, so it is reused across recompositions within the
        // same owner.
        val component = viewModel<ChildComponentViewModel>().component

        // The view model is built by the child-mode Dagger component for this author
        val viewModel = viewModel<AuthorBooksViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass and always builds the author view model, so
                    // the unchecked cast holds only for this AuthorBooksViewModel request.
                    // viewModel() caches by class in the owner, so this runs only on first
                    // creation.
                    return component.authorBooksViewModelFactory.create(authorId) as T
                }
            },
        )

        // Each collectAsState triggers recomposition when its flow emits, keeping the window in
        // step with the view model.
        val loginState by viewModel.loginState.collectAsState()
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        val pagingState by viewModel.pagingServiceFlow.collectAsState()
        val contentDialogDataState by viewModel.contentDialogState.collectAsState()

        BaseListViewModelObserve(viewModel)
        AuthorBooksWindow(
            authorName = authorName,
            loginState = loginState,
            isRefreshing = isRefreshing,
            pagingData = pagingState,
            onBackClick = viewModel::back,
            onExitClick = viewModel::onExitClick,
            onRepeatClick = viewModel::updateAll,
            onClickReadOffline = viewModel::onReadOfflineClick,
            loadMore = viewModel::loadMore,
            onLoginClick = { viewModel.onLoginClick(isFromPopUp = false) }
        )

        // The view model serves as the dialog's api, and dismissing the dialog calls
        // closeContentDialog on it.
        ContentDialog(
            state = contentDialogDataState,
            api = viewModel,
            onDismiss = viewModel::closeContentDialog,
        )
    }
}

/**
 * Takes only values and lambdas, no view model, so it can be composed from plain data.
 */
@Composable
internal fun AuthorBooksWindow(
    authorName: String?,
    loginState: LoginState?,
    isRefreshing: Boolean,
    pagingData: PagingState<List<VerticalCatalogUIEntity>>,
    onBackClick: () -> Unit,
    onExitClick: () -> Unit,
    onRepeatClick: () -> Unit,
    onClickReadOffline: () -> Unit,
    loadMore: () -> Unit,
    onLoginClick: () -> Unit,
) {
    // Only LOGGED_OUT switches to the logout screen; null and every other state fall through to
    // the list.
    when (loginState) {
        LoginState.LOGGED_OUT -> BaseLogoutScreen(onGoOutClick = onExitClick, onLoginClick = onLoginClick)
        else -> {
            // A null authorName gives an empty title, and a null loginState is passed on as
            // INITIAL. The logoutContent slot shows a repeat-or-read-offline error with an UNKNOWN
            // error type.
            BaseListScreen(
                toolbar = {
                    Toolbar(
                        title = authorName.orEmpty(),
                        subtitle = stringResource(R.string.child_author),
                        isBackVisible = true,
                        onBackPress = onBackClick
                    )
                },
                loginState = loginState ?: LoginState.INITIAL,
                isRefreshing = isRefreshing,
                pagingData = pagingData,
                logoutContent = {
                    ChildErrorScreenRepeat(
                        networkErrorType = NetworkErrorType.UNKNOWN(),
                        onClickRepeat = onRepeatClick,
                        onClickReadOffline = onClickReadOffline
                    )
                },
                emptyContent = {},
                onRepeatClick = onRepeatClick,
                onClickReadOffline = onClickReadOffline,
                loadMore = loadMore
            )
        }
    }
}
