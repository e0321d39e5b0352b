package ru.telvolin.books.childmode.screens.list.collection

import androidx.compose.runtime.Composable

import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.childmode.screens.list.base.BaseListScreen
import ru.telvolin.books.childmode.widgets.BaseLogoutScreen
import ru.telvolin.books.core.utils.ChildErrorScreenRepeat
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * Shows the logout screen when logged out and the paged collection list otherwise. Both screens
 * share the exit and login callbacks from the caller.
 */
@Composable
private fun ChildCollectionWindow(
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
    // Only LOGGED_OUT replaces the list. Every other login state renders the list, which still
    // receives loginState to adapt itself.
    when (loginState) {
        LoginState.LOGGED_OUT -> BaseLogoutScreen(onExitClick, onLoginClick)
        else -> BaseListScreen(
            toolbar = {
                Toolbar(
                    title = title,
                    onNavigationClick = onBackClick,
                )
            },
            loginState = loginState,
            isRefreshing = isRefreshing,
            pagingData = pagingData,
            errorView = {
                ChildErrorScreenRepeat(
                    networkErrorType = NetworkErrorType.UNKNOWN(),
                    onRepeatClick = onRepeatClick,
                    onClickReadOffline = onClickReadOffline
                )
            },
            emptyView = { EmptyScreen() },
            onRepeatClick = onRepeatClick,
            onClickReadOffline = onClickReadOffline,
            loadMore = loadMore
        )
    }
}
