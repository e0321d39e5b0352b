/*
 * Builds a favorites-style list screen by handing a toolbar and two placeholder states to
 * BaseListScreen. The empty and logged-out placeholders both show the caller's image and text
 * resources. They differ only in button emphasis, label and action. Paging, refresh, retry and
 * offline-reading values and callbacks pass straight through unchanged.
 */
package ru.telvolin.books.childmode.screens.list.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.widget.ImageWithSubTitleAndButton

/**
 * The same problemImageRes and problemTextRes appear for both the empty list and the logged-out
 * case, so the chosen message must make sense in either situation.
 */
@Composable
internal fun BaseFavoriteListScreen(
    screenTitle: String,
    loginState: LoginState,
    isRefreshing: Boolean,
    pagingData: PagingState<List<VerticalCatalogUIEntity>>,

    @DrawableRes problemImageRes: Int,
    @StringRes problemTextRes: Int,

    onBackClick: () -> Unit,
    onGoToMain: () -> Unit,

    onRepeatClick: () -> Unit,
    loadMore: () -> Unit,
    onLoginClick: () -> Unit,
    onClickReadOffline: () -> Unit
) {
    // The empty state gets a secondary button that calls onGoToMain, and the logged-out state gets
    // a primary enter button that calls onLoginClick.
    BaseListScreen(
        toolbar = { Toolbar(title = screenTitle, onBackPress = onBackClick) },
        loginState = loginState,
        isRefreshing = isRefreshing,
        pagingData = pagingData,
        emptyContent = {
            ImageWithSubTitleAndButton(
                image = painterResource(problemImageRes),
                text = stringResource(problemTextRes),
                isPrimary = false,
                btnText = stringResource(R.string.child_mode_user_collection_action),
                onClick = onGoToMain
            )
        },
        logoutContent = {
            ImageWithSubTitleAndButton(
                image = painterResource(problemImageRes),
                text = stringResource(problemTextRes),
                isPrimary = true,
                btnText = stringResource(ru.telvolin.books.ui.R.string.enter_btn_text),
                onClick = onLoginClick
            )
        },
        onRepeatClick = onRepeatClick,
        onClickReadOffline = onClickReadOffline,
        loadMore = loadMore
    )
}
