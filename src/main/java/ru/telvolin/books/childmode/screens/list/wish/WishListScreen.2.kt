package ru.telvolin.books.childmode.screens.list.wish

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.childmode.screens.list.base.BaseFavoriteListScreen
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * Wish-list variant of the shared favorite list screen. It supplies only the title, the
 * empty-state image and the message, and forwards every callback unchanged.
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
    // Name is resolved to a string here, while emptyMessage is passed on as a resource id.
    BaseFavoriteListScreen(
        name = stringResource(R.string.child_mode_wish_title),
        state = loginState,
        isRefreshing = isRefreshing,
        pagingData = pagingData,
        imageResId = ru.telvolin.books.ui.R.drawable.ic_no_wish,
        emptyMessage = R.string.child_mode_wish_problem_on_list,
        onBackClick = onBackClick,
        onGoToMain = onGoToMain,
        onRepeatClick = onRepeatClick,
        loadMore = loadMore,
        onLoginClick = onLoginClick,
        onClickReadOffline = onClickReadOffline
    )
}
