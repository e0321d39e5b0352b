package ru.telvolin.books.childmode.screens.list.authorbooks

import androidx.compose.runtime.Composable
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

@Composable
private fun AuthorBooksWindow(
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
    // Only LOGGED_OUT swaps in the logout screen; a null loginState falls to the list branch and
    // is passed to BaseListScreen as is.
    when (loginState) {
        LoginState.LOGGED_OUT -> BaseLogoutScreen(onExitClick = onExitClick, onLoginClick = onLoginClick)
        else -> {
            // The error content always reports an UNKNOWN network error type, whatever actually
            // failed, and emptyContent draws nothing, so an author with no books gets no
            // placeholder.
            BaseListScreen(
                toolbar = {
                    Toolbar(
                        title = authorName,
                        titleBottom = stringResource(R.string.child_author),
                        showBackButton = true,
                        backClick = onBackClick
                    )
                },
                loginState = loginState,
                isRefreshing = isRefreshing,
                pagingData = pagingData,
                errorContent = {
                    ChildErrorScreenRepeat(
                        networkErrorType = NetworkErrorType.UNKNOWN(),
                        onRepeatClick = onRepeatClick,
                        onReadOfflineClick = onClickReadOffline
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
