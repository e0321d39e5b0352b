/*
 * Draws a generic list screen from a BaseListViewModel: a toolbar, then a swipe-to-refresh area
 * whose content depends on the login state. BaseListScreen collects loginState and isRefreshing.
 * When logged in, it hands off to BaseLoggedInContent, which collects paging data, sort title and
 * sort visibility and chooses a slot for each paging state. Callers supply the composables for the
 * init, loaded, empty and logged-out cases. The view model supplies the back, refresh, sort and
 * retry actions.
 */
package ru.telvolin.books.favorites.screens.list.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.favorites.entity.LoginState
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.widget.SortWidget
import ru.telvolin.books.ui.ext.context

/**
 * UI_DATA ties the list given to onPagingStateLoaded to the view model's second type argument,
 * while the other two stay star-projected so any such view model fits.
 */
@Composable
internal fun <UI_DATA> BaseListScreen(
    screenTitle: String,
    viewModel: BaseListViewModel<*, UI_DATA, *>,
    subTitle: String = "",
    onPagingStateInit: @Composable () -> Unit,
    onPagingStateLoaded: @Composable (List<UI_DATA>) -> Unit,
    loggedOutContent: @Composable () -> Unit,
    emptyListContent: @Composable (ColumnScope.() -> Unit),
    onClickReadOffline: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val loginState by viewModel.loginState.collectAsState()
        val isRefreshing by viewModel.isRefreshing.collectAsState()

        Toolbar(
            title = screenTitle,
            subtitle = subTitle,
            onBackPress = viewModel::back
        )

        BoxWithConstraints {
            MtsSwipeRefresh(
                isRefreshing = isRefreshing,
                onRefresh = viewModel::updateAll
            ) {
                // verticalScroll gives the column an unbounded height, so height pins it to the
                // BoxWithConstraints maxHeight and the child slots still get a bounded area to lay
                // out in.
                val modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .height(this@BoxWithConstraints.maxHeight)

                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    when (loginState) {
                        // While login state is INITIAL nothing is drawn under the toolbar until it
                        // becomes LOGGED_IN or LOGGED_OUT.
                        LoginState.INITIAL -> {}
                        LoginState.LOGGED_IN -> BaseLoggedInContent(
                            viewModel,
                            onPagingStateInit,
                            onPagingStateLoaded,
                            emptyListContent,
                            onClickReadOffline
                        )
                        // Logged-out users see only the caller's content, with no sort widget or
                        // paging states.
                        LoginState.LOGGED_OUT -> loggedOutContent.invoke()
                    }
                }
            }
        }
    }
}

@Composable
private fun <UI_DATA> BaseLoggedInContent(
    model: BaseListViewModel<*, UI_DATA, *>,
    onPagingStateInit: @Composable () -> Unit,
    onPagingStateLoaded: @Composable (List<UI_DATA>) -> Unit,
    emptyListContent: @Composable ColumnScope.() -> Unit,
    onClickReadOffline: () -> Unit
) {
    val pagingState by model.pagingData.collectAsState()
    val sortTitle by model.sortTitle.collectAsState()
    val isSortVisible by model.isSortVisibleState.collectAsState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The sort widget shows only when the view model reports it visible, and its title is
        // converted using the current context.
        if (isSortVisible) {
            SortWidget(
                title = sortTitle.convertToString(context),
                onClick = model::onSortClick
            )
        }
        // The paging state is copied into a local val so it can be smart-cast for state.error and
        // state.data. Delegated properties cannot be smart-cast. Any other PagingState subtype
        // falls to else and draws nothing below the sort widget.
        when (val state = pagingState) {
            is PagingState.Empty -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = emptyListContent
            )

            is PagingState.Error -> ErrorScreenRepeatWithOffline(
                networkErrorType = state.error.toErrorType(),
                onClickRepeat = { model.onRepeatClick() },
                onClickReadOffline = { onClickReadOffline() }
            )

            is PagingState.Init -> onPagingStateInit.invoke()
            is PagingState.Loaded -> onPagingStateLoaded.invoke(state.data)
            else -> {}
        }
    }
}
